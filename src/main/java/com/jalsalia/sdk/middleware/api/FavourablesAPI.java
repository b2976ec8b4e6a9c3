/*
 * Two favourables requests. The add request sends the favourable code, user token, login id and
 * the warehouse from SdkConfig; the list request sends only the user token and login id. Both
 * build the URL with getReqURL and send it with the inherited GET, returning the trimmed response.
 */
package com.jalsalia.sdk.middleware.api;

import android.content.Context;

import com.jalsalia.sdk.middleware.param.FavourablesListParam;
import com.jalsalia.sdk.middleware.param.FavourablesParam;
import com.jalsalia.sdk.middleware.param.ParametersUtils;
import com.jalsalia.sdk.util.SdkConfig;

public class FavourablesAPI extends BaseAPI {
	
	public FavourablesAPI(Context context) {
        super(context);
    }
	
	public String addFavourablesAPI(FavourablesParam favourablesParam) throws Exception{
		ParametersUtils parametersUtils = new ParametersUtils(favourablesParam);
		parametersUtils.addParam("favourable_code", favourablesParam.getFavourable_code());
		parametersUtils.addParam("user_token", favourablesParam.getUser_token());
		// warehouse comes from the SdkConfig singleton, not from the param object.
		parametersUtils.addParam("warehouse", SdkConfig.self().getWarehouse());	
		parametersUtils.addParam("login_id", favourablesParam.getLogin_id());	
		return doGet(context,parametersUtils.getReqURL());
	}

	public String getFavourablesAPI(FavourablesListParam favourablesListParam) throws Exception {
		ParametersUtils parametersUtils = new ParametersUtils(favourablesListParam);
		parametersUtils.addParam("user_token", favourablesListParam.getUser_token());
		parametersUtils.addParam("login_id", favourablesListParam.getLogin_id());		
		return doGet(context,parametersUtils.getReqURL());
	}
}
