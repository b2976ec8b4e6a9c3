/*
 * Posts the username, user id, login id, new password, old password and an ip value. The fields go
 * into a ParametersUtils, and the map from getReqURLMap(true) is sent by BaseAPI.doPost to the
 * prefix SdkConfig picks for the param.
 */
package com.jalsalia.sdk.middleware.api;

import android.content.Context;

import com.jalsalia.sdk.middleware.param.FreeRegisterParam;
import com.jalsalia.sdk.middleware.param.ParametersUtils;
import com.jalsalia.sdk.util.SdkConfig;
import com.jalsalia.sdk.util.Utils;

public class FreeRegisterAPI extends BaseAPI {
	
	public FreeRegisterAPI(Context context){
		super(context);
	}

	/**
	 * Despite its name, this overload sends a POST; the ip value comes from Utils.getFakeIp()
	 * rather than the param.
	 */
	public String doGet(FreeRegisterParam param) throws Exception{
		ParametersUtils parametersUtils = new ParametersUtils(param);
		parametersUtils.addStringParam("username", param.getUsername());
		parametersUtils.addStringParam("user_id", param.getUser_id());
		parametersUtils.addStringParam("login_id", param.getLogin_id());
		parametersUtils.addStringParam("new_password", param.getNew_password());
		parametersUtils.addStringParam("old_password", param.getOld_password());
		parametersUtils.addStringParam("ip", Utils.getFakeIp());
		return doPost(context, SdkConfig.self().getApiUrlPrefix(param), parametersUtils.getReqURLMap(true));
	}
	
}
