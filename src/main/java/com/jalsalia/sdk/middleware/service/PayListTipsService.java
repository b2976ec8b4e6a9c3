/*
 * Fetches payment options together with payment tips for an amount, a supplier set and an area,
 * sending client type android and the user token through PayAdvTipsAPI. The parsed
 * PayListTipsResult is unwrapped to its data. Null is returned when validation fails or when
 * either the result or its data is null.
 */
package com.jalsalia.sdk.middleware.service;

import android.content.Context;

import com.jalsalia.sdk.middleware.api.PayAdvTipsAPI;
import com.jalsalia.sdk.middleware.model.PayListTipsResult;
import com.jalsalia.sdk.middleware.param.PayListTipsParam;
import com.jalsalia.sdk.util.JsonUtils;
import com.jalsalia.sdk.util.MyLog;

public class PayListTipsService extends BaseService{

	private Context context =null;
	private PayAdvTipsAPI api;
	private PayListTipsParam parem;
	
	public PayListTipsService(Context context) {
		this.context = context;
	}

	/**
	 * 获取支付列表和广告
	 * 
	 * @param money  （必填参数）金额
	 * @param suppliers  	（必填参数）商品ID集合
	 * @param user_token  （必填参数）
	 * @param address_id （可选填项）地址ID
	 * @param area_id		（必填参数）地区ID
	 * @param filterCashOnDelivery 是否过滤货到付款
	 * @return
	 */
	public PayListTipsResult.PayListTipsContent getPayListTipsList(double money,String suppliers,String user_token,String address_id,String area_id,boolean filterCashOnDelivery) throws Exception{
		// Exceptions are not caught here and reach the caller.
		api = new PayAdvTipsAPI(context);
		parem = new PayListTipsParam();
		parem.setService("mobile.pay.paymentandpaytips.get");
		parem.setClient_type("android");
		parem.setUser_token(user_token);
		parem.setSuppliers(suppliers);
		parem.setMoney(money);
		parem.setAddress_id(address_id);
		parem.setArea_id(area_id);
		// The filter flag is set only when true, so passing false leaves the field unset rather
		// than sending false.
		if(filterCashOnDelivery)
			parem.setFilter_cash_on_delivery(filterCashOnDelivery);
		
		jsonData = api.getPayAdvTipsList(parem);
		MyLog.debug(getClass(), jsonData);
		if(this.validateMessage(jsonData)){
			PayListTipsResult result = JsonUtils.parseJson2Obj(jsonData, PayListTipsResult.class);
			if(result !=null && result.getData() != null){
				return result.getData();
			}
		}
		return null;
		
	}
}
