/*
 * Fetches advertising and cart-promotion data. Each method copies its param object's fields into a
 * ParametersUtils as query parameters. It then sends the URL built by getIntermediateReqURL, using
 * the prefix SdkConfig picks for that param object, through the inherited doGet. The trimmed
 * response body is returned, and failures propagate as exceptions from BaseAPI.
 */
package com.jalsalia.sdk.middleware.api;

import android.content.Context;

import com.jalsalia.sdk.middleware.param.AdvertiParam;
import com.jalsalia.sdk.middleware.param.CartActiveParam;
import com.jalsalia.sdk.middleware.param.NewAdvertiParam;
import com.jalsalia.sdk.middleware.param.ParametersUtils;
import com.jalsalia.sdk.util.SdkConfig;

public class AdvertiAPI extends BaseAPI{
	
	public AdvertiAPI(Context context) {
		super(context);
	}

	public String getAdvertis(AdvertiParam advertiParam)throws Exception{
		ParametersUtils parametersUtils=new ParametersUtils(advertiParam);
		parametersUtils.addStringParam("advt_type", advertiParam.getAdvt_type());
		parametersUtils.addStringParam("width", advertiParam.getWidth());
		parametersUtils.addStringParam("height", advertiParam.getHeight());
		parametersUtils.addStringParam("client_type", advertiParam.getClient_type());
		parametersUtils.addStringParam("client_version", advertiParam.getClient_version());
		// app_code is fixed here rather than read from advertiParam, so every call sends the same
		// value.
		parametersUtils.addStringParam("app_code", "jalsalia");
		return doGet(context, parametersUtils.getIntermediateReqURL(SdkConfig.self().getApiUrlPrefix(advertiParam)));
	}
	
	public String getNewAdvertis(NewAdvertiParam advertiParam)throws Exception{
		ParametersUtils parametersUtils=new ParametersUtils(advertiParam);
		parametersUtils.addStringParam("zone_id", advertiParam.getZone_id());
		parametersUtils.addStringParam("width", advertiParam.getWidth());
		parametersUtils.addStringParam("height", advertiParam.getHeight());
		parametersUtils.addStringParam("area_id", advertiParam.getArea_id());
		parametersUtils.addStringParam("net", advertiParam.getNet());
		parametersUtils.addStringParam("user_id", advertiParam.getUser_id());
		parametersUtils.addStringParam("is_preload", advertiParam.getIs_preload());
		// warehouse comes from the shared SdkConfig singleton, not from advertiParam. It is added
		// with addParam instead of the addStringParam used for the fields around it.
		parametersUtils.addParam("warehouse", SdkConfig.self().getWarehouse());
		parametersUtils.addStringParam("channel", advertiParam.getChannel());
		parametersUtils.addStringParam("service_provider", advertiParam.getService_provider());
		return doGet(context, parametersUtils.getIntermediateReqURL(SdkConfig.self().getApiUrlPrefix(advertiParam)));
	}
	
	/**
	 * Sends only the favourable and favourablemoney fields of the cart param.
	 */
	public String getCartActive(CartActiveParam cartParam) throws Exception{
		ParametersUtils parametersUtils=new ParametersUtils(cartParam);
		parametersUtils.addStringParam("favourable", cartParam.getFavourable());
		parametersUtils.addStringParam("favourablemoney", cartParam.getFavourablemoney());
		return doGet(context, parametersUtils.getIntermediateReqURL(SdkConfig.self().getApiUrlPrefix(cartParam)));
	}

}
