/*
 * Requests pay types for a client type, user, address and area, adding the app version held by
 * SdkConfig. As in the other pay requests, the URL is built with getIntermediateReqURL under the
 * prefix SdkConfig returns for this parameter object.
 */
package com.jalsalia.sdk.middleware.api;

import android.content.Context;

import com.jalsalia.sdk.middleware.param.ParametersUtils;
import com.jalsalia.sdk.middleware.param.PayTypeParam;
import com.jalsalia.sdk.util.SdkConfig;

public class PayTypeAPI extends BaseAPI {

    public PayTypeAPI(Context context) {
	super(context);
    }
    public String getPayTyles(PayTypeParam param) throws Exception {
	ParametersUtils parameter = new ParametersUtils(param);
	parameter.addStringParam("client_type", param.getClient_type());
	parameter.addStringParam("client_version", SdkConfig.self().getApp_version());
	parameter.addStringParam("user_token", param.getUser_token());
	parameter.addStringParam("address_id", param.getAddress_id());
	parameter.addStringParam("area_id", param.getArea_id());
	return doGet(this.context, parameter.getIntermediateReqURL(SdkConfig.self().getApiUrlPrefix(param)));
    }
}
