/*
 * Adds a code to the user's account and reads the user's gift card data through GiftsAPI, both
 * keyed only by user token. Each call rebuilds the api and parameter fields, validates the reply
 * with the inherited validateMessage and parses it with JsonUtils. Exceptions propagate.
 */
package com.jalsalia.sdk.middleware.service;

import android.content.Context;

import com.jalsalia.sdk.middleware.api.GiftsAPI;
import com.jalsalia.sdk.middleware.model.GiftsListResult;
import com.jalsalia.sdk.middleware.model.GiftsResult;
import com.jalsalia.sdk.middleware.param.GiftsListParam;
import com.jalsalia.sdk.middleware.param.GiftsParam;
import com.jalsalia.sdk.util.JsonUtils;
import com.jalsalia.sdk.util.MyLog;

public class GiftsService extends BaseService {

	private Context context;
	private GiftsAPI api;
	private GiftsParam param;
	private GiftsListParam paramList;

	public GiftsService(Context context) {
		this.context = context;
	}

	public GiftsResult addGiftsResult(String token, String code) throws Exception {
		GiftsResult giftsResult = null;
		api = new GiftsAPI(context);
		param = new GiftsParam();
		// This uses the same service name that FavourablesService sends for adding a code, but no
		// login id is set here.
		param.setService("jalsalia.user.favourable.add");
		param.setFields(GiftsResult.class);
		param.setUser_token(token);
		param.setFavourable_code(code);
		
		jsonData = api.addGiftsAPI(param);
		if (this.validateMessage(jsonData)) {
			giftsResult = JsonUtils.parseJson2Obj(jsonData,
					GiftsResult.class);
		}
		MyLog.debug(GiftsService.class, "addGiftsResult: " + jsonData);
		return giftsResult;
	}

	public GiftsListResult getGiftsResult(String token) throws Exception {
		GiftsListResult giftsResultList = null;
		api = new GiftsAPI(context);
		paramList = new GiftsListParam();
		paramList.setService("jalsalia.user.giftcard.get");
		paramList.setFields(GiftsListResult.class);
		paramList.setUser_token(token);

		jsonData = api.getGiftsAPI(paramList);
		if (this.validateMessage(jsonData)) {
			giftsResultList = JsonUtils.parseJson2Obj(jsonData, GiftsListResult.class);
			// A parsed money value equal to "0" makes the method return null, so null means either
			// a failed reply or a zero money value. This early return also skips the debug log
			// below.
			if (giftsResultList.money.equals("0")) {
				return null;
			}
		}
		MyLog.debug(GiftsService.class, "giftsResultList->" + jsonData);
		return giftsResultList;
	}

}
