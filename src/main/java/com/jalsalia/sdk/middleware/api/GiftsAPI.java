/*
 * Gift requests. addGiftsAPI sends a favourable code, the user token and the warehouse from
 * SdkConfig; getGiftsAPI sends only the user token. Both build the URL with getReqURL and send it
 * through the inherited GET, returning the trimmed response.
 */
package com.jalsalia.sdk.middleware.api;

import android.content.Context;

import com.jalsalia.sdk.middleware.param.GiftsListParam;
import com.jalsalia.sdk.middleware.param.GiftsParam;
import com.jalsalia.sdk.middleware.param.ParametersUtils;
import com.jalsalia.sdk.util.SdkConfig;

public class GiftsAPI extends BaseAPI {
	
	public GiftsAPI(Context context) {
        super(context);
    }
	
	public String addGiftsAPI(GiftsParam giftsParam) throws Exception{
		ParametersUtils parametersUtils = new ParametersUtils(giftsParam);
		parametersUtils.addParam("favourable_code", giftsParam.getFavourable_code());
		parametersUtils.addParam("user_token", giftsParam.getUser_token());
		parametersUtils.addParam("warehouse", SdkConfig.self().getWarehouse());	
		return doGet(context,parametersUtils.getReqURL());
	}

	public String getGiftsAPI(GiftsListParam giftsListParam) throws Exception {
		ParametersUtils parametersUtils = new ParametersUtils(giftsListParam);
		parametersUtils.addParam("user_token", giftsListParam.getUser_token());	
		return doGet(context,parametersUtils.getReqURL());
	}
}
