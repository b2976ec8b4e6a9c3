/*
 * Fetches a share template: the caller's shareKey is added to the fields the ParametersUtils
 * constructor takes from a plain BaseParam, and the getReqURL result is sent with super.doGet.
 */
package com.jalsalia.sdk.middleware.api;

import android.content.Context;

import com.jalsalia.sdk.middleware.param.BaseParam;
import com.jalsalia.sdk.middleware.param.ParametersUtils;

public class ShareAPI extends BaseAPI {

	public ShareAPI(Context context) {
		super(context);
	}
	
	public String getTemplet(BaseParam param, String shareKey) throws Exception{
		ParametersUtils util = new ParametersUtils(param);
		util.addParam("shareKey", shareKey);
		return super.doGet(this.context, util.getReqURL());
	}

}
