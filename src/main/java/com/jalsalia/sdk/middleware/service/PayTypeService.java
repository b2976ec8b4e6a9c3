/*
 * Fetches the payment types available for a user, address and area. getPayTyles sends
 * platform.paytype.get with client type android through PayTypeAPI, logs the response, and parses
 * it into a list of PayTypeResult.
 */
package com.jalsalia.sdk.middleware.service;

import android.content.Context;

import com.jalsalia.sdk.middleware.api.PayTypeAPI;
import com.jalsalia.sdk.middleware.model.PayTypeResult;
import com.jalsalia.sdk.middleware.param.PayTypeParam;
import com.jalsalia.sdk.util.JsonUtils;
import com.jalsalia.sdk.util.MyLog;

import java.util.ArrayList;

public class PayTypeService extends BaseService {

	private Context context =null;
	private PayTypeAPI api;
	private PayTypeParam parem;
	/**
	 * 构造器
	 * @param context
	 */
	public PayTypeService(Context context) {
		this.context = context;
	}

	/**
	 * 获得支付方式列表
	 * 
	 * @param user_token
	 * @param address_id
	 * @param areaId
	 * @return
	 */
	public ArrayList<PayTypeResult> getPayTyles(String user_token,String address_id,String areaId) throws Exception{
		// Stays null when validateMessage rejects the response.
		ArrayList<PayTypeResult> newPayList = null;
		api = new PayTypeAPI(context);
		parem = new PayTypeParam();
		parem.setService("platform.paytype.get");
		parem.setClient_type("android");
		parem.setUser_token(user_token);
		parem.setAddress_id(address_id);
		parem.setArea_id(areaId);
		try {
			jsonData = api.getPayTyles(parem);
			MyLog.debug(getClass(), jsonData);
			if(this.validateMessage(jsonData)){
				newPayList = JsonUtils.parseJson2List(jsonData, PayTypeResult.class);
			}
		} catch (Exception e) {
			// Exceptions are printed and then rethrown to the caller.
			e.printStackTrace();
			throw e;
		}
		return newPayList;
		
	}
}
