/*
 * Sends a bank card payment check for an order through IVRAPI and parses the reply into an
 * IVRResult.
 */
package com.jalsalia.sdk.middleware.service;

import android.content.Context;

import com.jalsalia.sdk.middleware.api.IVRAPI;
import com.jalsalia.sdk.middleware.model.IVRResult;
import com.jalsalia.sdk.middleware.param.IVRParam;
import com.jalsalia.sdk.util.JsonUtils;
import com.jalsalia.sdk.util.MyLog;

public class IVRService extends BaseService {

	/**
	 * This field is static and set by each constructor call, so ivr uses the context of the most
	 * recently built instance, or null if none has been built yet.
	 */
	private static Context context;
	
	public IVRService(Context context){
		IVRService.context = context;
	}
	
	public static IVRResult ivr(String card, double amount,String name,String provide,String card_id,String orderid,String callback) throws Exception{
		
		IVRParam ivrParam = new IVRParam();
		IVRAPI ivrAPI = new IVRAPI(context);
		ivrParam.setService("jalsalia.shop.order.paytobankcheck");
		ivrParam.setFields(IVRResult.class);
		ivrParam.setCardNo(card);
		ivrParam.setAmount(amount);
		ivrParam.setCardHolderId(card_id);
		ivrParam.setCardHolderName(name);
		ivrParam.setValue(provide);
		ivrParam.setExternalRefNumber(orderid);
		
		IVRResult ivrResult = null;
		String result = ivrAPI.ivr(ivrParam);
		MyLog.debug(IVRService.class, result);
		// The reply is parsed without validateMessage, so a rejected reply is still turned into an
		// IVRResult.
		ivrResult = JsonUtils.parseJson2Obj(result, IVRResult.class);
		return ivrResult;
	}
}
