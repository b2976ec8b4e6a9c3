/*
 * Fetches the score switch setting by building a GET request URL from a SwitchParam plus its code
 * field and returning the server's raw response string.
 */
package com.jalsalia.sdk.middleware.api;

import android.content.Context;

import com.jalsalia.sdk.middleware.param.ParametersUtils;
import com.jalsalia.sdk.middleware.param.SwitchParam;

public class SwitchAPI extends BaseAPI {

	public SwitchAPI(Context ctx) {
		super(ctx);
	}
	
	/**
	 * 获取积分开关信息
	 * @param param
	 * @return
	 * @throws Exception
	 */
	public String getScoreSwitch(SwitchParam param) throws Exception{
		ParametersUtils jointUtils = new ParametersUtils(param);
		jointUtils.addParam("code", param.getCode());
		return doGet(context, jointUtils.getReqURL());
	}

}
