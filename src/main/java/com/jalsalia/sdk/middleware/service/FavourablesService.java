/*
 * Adds a favourable code to a user's account and lists the user's favourables through
 * FavourablesAPI, identifying the user by login id and token. Each call builds a new API object
 * and parameter object into the api, param or paramList fields, validates the reply with the
 * inherited validateMessage, and parses it with JsonUtils. Request and parse errors propagate.
 */
package com.jalsalia.sdk.middleware.service;

import android.content.Context;

import com.jalsalia.sdk.middleware.api.FavourablesAPI;
import com.jalsalia.sdk.middleware.model.FavourablesListResult;
import com.jalsalia.sdk.middleware.model.FavourablesResult;
import com.jalsalia.sdk.middleware.param.FavourablesListParam;
import com.jalsalia.sdk.middleware.param.FavourablesParam;
import com.jalsalia.sdk.util.JsonUtils;
import com.jalsalia.sdk.util.MyLog;

import java.util.ArrayList;

public class FavourablesService extends BaseService{

	private Context context;
	private FavourablesAPI api;
	private FavourablesParam param;
	private FavourablesListParam paramList;
	
	
	public FavourablesService(Context context) {
		this.context = context;
	}

	public FavourablesResult addFavourablesResult(String loginid,String token,String code) throws Exception {

		// Starts as an empty result rather than null, so a reply that fails validation still
		// returns a non-null, unfilled FavourablesResult.
		FavourablesResult favourablesResult = new FavourablesResult();
		api = new FavourablesAPI(context);
		
		param = new FavourablesParam();
		param.setService("jalsalia.user.favourable.add");
		param.setFields(FavourablesResult.class);
		param.setUser_token(token);
		param.setLogin_id(loginid);
		param.setFavourable_code(code);
		
		jsonData = api.addFavourablesAPI(param);
		if (this.validateMessage(jsonData)) {
			favourablesResult = JsonUtils.parseJson2Obj(jsonData,FavourablesResult.class);
		}
		// This log runs after parsing, so the raw reply is also visible when validation fails.
		MyLog.debug(getClass(), "addFavourablesResult >>" + jsonData);
		return favourablesResult;
	}

	public ArrayList<FavourablesListResult> getFavourablesResult(String loginid, String token) throws Exception {

		api = new FavourablesAPI(context);
		paramList = new FavourablesListParam();
		paramList.setService("jalsalia.user.favourables.get");
		paramList.setFields(FavourablesListResult.class);
		paramList.setUser_token(token);
		paramList.setLogin_id(loginid);
		
		jsonData = api.getFavourablesAPI(paramList);
		if (this.validateMessage(jsonData)) {
			return JsonUtils.parseJson2List(jsonData, FavourablesListResult.class);
		}
		// Gives null when the list reply fails validation.
		return null;
	}

}
