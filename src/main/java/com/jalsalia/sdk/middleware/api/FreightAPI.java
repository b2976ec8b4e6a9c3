/*
 * Sends a freight request whose URL comes entirely from the FreightParam via getReqURL, adding no
 * fields, and returns the trimmed response text.
 */
package com.jalsalia.sdk.middleware.api;

import android.content.Context;

import com.jalsalia.sdk.middleware.param.FreightParam;
import com.jalsalia.sdk.middleware.param.ParametersUtils;

public class FreightAPI extends BaseAPI {
	
	public FreightAPI(Context context) {
        super(context);
    }
	
	public String getFreight(FreightParam freightParam)throws Exception{
		ParametersUtils parametersUtils=new ParametersUtils(freightParam);
		return doGet(context,parametersUtils.getReqURL());
	}
}
