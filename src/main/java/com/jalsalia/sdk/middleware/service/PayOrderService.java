/*
 * Builds, without sending any request, the URL through which an order payment is started.
 * getPayOrderUrl fills a PayOrderParam for platform.mobile.order.pay, copies its values into
 * ParametersUtils, and combines them with the API prefix from SdkConfig.
 */
package com.jalsalia.sdk.middleware.service;

import android.content.Context;

import com.jalsalia.sdk.middleware.param.ParametersUtils;
import com.jalsalia.sdk.middleware.param.PayOrderParam;
import com.jalsalia.sdk.util.SdkConfig;

public class PayOrderService extends BaseService {

	private PayOrderParam parem;
	private Context context;
	
	/**
	 * 构造器
	 * @param context
	 */
	public PayOrderService(Context context) {
		this.context = context;
	}

	/**
	 * 获得支付接口URL
	 * @param orders 订单号
	 * @param operate
	 * @param pay_type
	 * @param bank_id
	 * @return
	 */
	public String getPayOrderUrl(String orders,String operate,String pay_type,String bank_id){
		
		parem = new PayOrderParam();
		parem.setService("platform.mobile.order.pay");
		parem.setOperate(operate);
		parem.setOrders(orders);
		parem.setPay_type(pay_type);
		parem.setBank_id(bank_id);
		parem.setReserved("{os=android}");
		String interUrl = null;
		try {

			ParametersUtils param = new ParametersUtils(parem);
			param.addStringParam("operate", parem.getOperate());
			param.addStringParam("orders", parem.getOrders());
			param.addStringParam("pay_type", parem.getPay_type());
			param.addStringParam("bank_id", parem.getBank_id());
			param.addStringParam("reserved", parem.getReserved());
			interUrl = param.getIntermediateReqURL(SdkConfig.self().getApiUrlPrefix(parem));
		} catch (Exception e) {
			e.printStackTrace();
			// The rethrow compiles without a throws clause, so only unchecked exceptions can
			// arrive here. They are printed and passed on, and no URL is returned.
			throw e;
		}
		return interUrl;
	}
}
