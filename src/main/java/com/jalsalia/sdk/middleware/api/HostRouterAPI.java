/*
 * Requests host routing data: the param's version is added as a query parameter, and the URL from
 * getReqURL is sent with the inherited GET, returning the trimmed response text.
 */
package com.jalsalia.sdk.middleware.api;

import android.content.Context;

import com.jalsalia.sdk.middleware.param.HostRouterParam;
import com.jalsalia.sdk.middleware.param.ParametersUtils;

/**
 * host域名获取api
 */
public class HostRouterAPI extends BaseAPI {
	
	public HostRouterAPI(Context context){
		super(context);
	}
	
	public String getHostRouter(HostRouterParam param) throws Exception{
		ParametersUtils parametersUtils = new ParametersUtils(param);
		parametersUtils.addStringParam("version", param.getVersion());
		return doGet(context, parametersUtils.getReqURL());
	}
	
}
