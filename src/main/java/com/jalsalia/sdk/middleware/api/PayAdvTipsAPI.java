/*
 * Requests payment tips for a given amount, fixing system_type to "android" and reading
 * client_version from the SdkConfig singleton. Unlike most calls, its URL comes from
 * getIntermediateReqURL with the prefix that SdkConfig picks for this parameter object.
 */
package com.jalsalia.sdk.middleware.api;

import android.content.Context;

import com.jalsalia.sdk.middleware.param.ParametersUtils;
import com.jalsalia.sdk.middleware.param.PayListTipsParam;
import com.jalsalia.sdk.util.SdkConfig;

public class PayAdvTipsAPI extends BaseAPI {

    public PayAdvTipsAPI(Context context) {
	super(context);
    }
    public String getPayAdvTipsList(PayListTipsParam param) throws Exception {
	ParametersUtils parameter = new ParametersUtils(param);
	parameter.addStringParam("system_type", "android");
	parameter.addStringParam("money", param.getMoney());
	parameter.addStringParam("client_version", SdkConfig.self().getApp_version());
	parameter.addStringParam("user_token", param.getUser_token());
	parameter.addStringParam("suppliers", param.getSuppliers());
	parameter.addStringParam("address_id", param.getAddress_id());
	parameter.addStringParam("area_id", param.getArea_id());
	// 只在为 true 时添加该字段
	if (param.isFilter_cash_on_delivery()) {
	    parameter.addStringParam("filter_cash_on_delivery", Boolean.toString(param.isFilter_cash_on_delivery()));
	}
	
	return doGet(this.context, parameter.getIntermediateReqURL(SdkConfig.self().getApiUrlPrefix(param)));
    }
}
