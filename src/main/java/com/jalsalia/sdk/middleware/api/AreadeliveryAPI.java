/*
 * Sends one GET request carrying the area_id of the param through BaseAPI.doGet, and returns the
 * server's trimmed response text.
 */
package com.jalsalia.sdk.middleware.api;

import android.content.Context;

import com.jalsalia.sdk.middleware.param.AreadeliveryParam;
import com.jalsalia.sdk.middleware.param.ParametersUtils;

public class AreadeliveryAPI extends BaseAPI {

	public AreadeliveryAPI(Context context) {
        super(context);
    }

	public String checkAreadelivery(AreadeliveryParam param) throws Exception {
		ParametersUtils parametersUtils = new ParametersUtils(param);
		parametersUtils.addStringParam("area_id", param.getArea_id());
		return doGet(context, parametersUtils.getReqURL());
	}
}
