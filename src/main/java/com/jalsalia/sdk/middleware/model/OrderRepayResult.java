package com.jalsalia.sdk.middleware.model;

/**
 * 重新支付
 */
public class OrderRepayResult {

	public String order_sn;
	public String money;
	public String pay_url;
}
