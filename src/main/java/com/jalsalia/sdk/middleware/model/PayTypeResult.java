package com.jalsalia.sdk.middleware.model;

/**
 * 支付方式
 */
public class PayTypeResult {

	public String pay_id;
	public String pay_name;
}
