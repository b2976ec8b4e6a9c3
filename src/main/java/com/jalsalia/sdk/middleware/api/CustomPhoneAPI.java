/*
 * Sends a GET request with the brand_id and sell_time_to fields of a CustomPhoneParam, and returns
 * the server's trimmed response text or throws on connection or HTTP errors.
 */
package com.jalsalia.sdk.middleware.api;

import android.content.Context;

import com.jalsalia.sdk.middleware.param.CustomPhoneParam;
import com.jalsalia.sdk.middleware.param.ParametersUtils;

public class CustomPhoneAPI extends BaseAPI {

	public CustomPhoneAPI(Context context) {
		super(context);
	}

	public String getPhone(CustomPhoneParam param) throws Exception {
		ParametersUtils parametersUtils = new ParametersUtils(param);
		parametersUtils.addStringParam("brand_id", param.getBrand_id());
		parametersUtils.addStringParam("sell_time_to", param.getSell_time_to());

		return doGet(context, parametersUtils.getReqURL());
	}
}
