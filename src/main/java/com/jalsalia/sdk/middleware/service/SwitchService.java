/*
 * Fetches feature switches by code from the user switches service. It parses the reply into a
 * SwitchResult, or returns null when validateMessage rejects it. The constants name the known
 * switch codes, and ALL_SWITCH_CODE joins two of them as the default request.
 */
package com.jalsalia.sdk.middleware.service;

import android.content.Context;

import com.jalsalia.sdk.middleware.api.SwitchAPI;
import com.jalsalia.sdk.middleware.model.SwitchResult;
import com.jalsalia.sdk.middleware.param.SwitchParam;
import com.jalsalia.sdk.util.JsonUtils;

public class SwitchService extends BaseService {

	public static final String FAVOR_NEW_UI_CODE = "FAVOURITE_USE_NEW_UI";
	public static final String SCORE_CODE = "ANDROID_SCORING_SWITCH";
	public static final String ALL_SWITCH_CODE = "ANDROID_SCORING_SWITCH, FAVOURITE_USE_NEW_UI";
	public static final String ACS_FOR_PRODUCT_SWITCH_CODE = "PRODUCT_DETAIL_CUSTOMER_SERVICE_SWITCH";

	private Context context;

	public SwitchService(Context context) {
		this.context = context;
	}

	public SwitchResult getSwitches(String code) throws Exception {
		// param
		SwitchParam param = new SwitchParam();
		param.setService("jalsalia.user.switches.get");
		param.setFields(SwitchResult.class);
		// A null code requests both the scoring and the favourite switches; an empty string is
		// sent as given.
		param.setCode(code == null ? ALL_SWITCH_CODE : code);
		SwitchAPI api = new SwitchAPI(context);
		// This local jsonData shadows the inherited field, so this method leaves the BaseService
		// jsonData untouched.
		String jsonData = api.getScoreSwitch(param);
		
		if(validateMessage(jsonData)){
			return JsonUtils.parseJson2Obj(jsonData, SwitchResult.class);
		}
		
		return null;
	}
	
}
