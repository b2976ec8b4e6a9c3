/*
 * Verifies an ID card number against a receiver name, and queries the verification status for a
 * user. Both methods build their request from a plain BaseParam plus named string parameters
 * through ParametersUtils, send the URL from getReqURL with IDCardAPI.doGet, and keep the reply in
 * a local variable rather than the inherited jsonData field.
 */
package com.jalsalia.sdk.middleware.service;

import android.content.Context;

import com.jalsalia.sdk.middleware.api.IDCardAPI;
import com.jalsalia.sdk.middleware.model.IDCardResult;
import com.jalsalia.sdk.middleware.param.BaseParam;
import com.jalsalia.sdk.middleware.param.ParametersUtils;
import com.jalsalia.sdk.util.JsonUtils;

public class IDCardService extends BaseService {
	private Context context;
	
	public IDCardService(Context context){
		this.context = context;
	}
	
	public IDCardResult verifyIDCard(String userId, String userName, String IDCard) throws Exception{
		IDCardAPI idcardAPI = new IDCardAPI(context);
		BaseParam base = new BaseParam();
		base.setService("mobile.users.idcard.verify");
		ParametersUtils sParam = new ParametersUtils(base);
		sParam.addStringParam("user_id", userId);
		sParam.addStringParam("receiver", userName);
		sParam.addStringParam("id_number", IDCard);
		
		IDCardResult verifyResult = null;
		// Gives null when validateMessage rejects the reply; request and parse errors propagate.
		String result = idcardAPI.doGet(sParam.getReqURL());
		if(validateMessage(result)){
			verifyResult = JsonUtils.parseJson2Obj(result, IDCardResult.class);
		}
		
		return verifyResult;
	}
	
	public IDCardResult getIDCard(String userId, String userName) throws Exception{
		IDCardAPI idcardAPI = new IDCardAPI(context);
		BaseParam base = new BaseParam();
		base.setService("mobile.users.idcard.status");
		ParametersUtils sParam = new ParametersUtils(base);
		// Same request shape as verifyIDCard without id_number, sent under the status service.
		sParam.addStringParam("user_id", userId);
		sParam.addStringParam("receiver", userName);
		
		IDCardResult verifyResult = null;
		String result = idcardAPI.doGet(sParam.getReqURL());
		if(validateMessage(result)){
			verifyResult = JsonUtils.parseJson2Obj(result, IDCardResult.class);
		}
		return verifyResult;
	}
	
}
