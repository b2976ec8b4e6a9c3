package com.jalsalia.sdk.middleware.model;

/**
 * 提交订单的结果（按供应商拆单）
 */
public class SubOrderResult {

	public String order_sn;
	public String money;
	public String pay_type;
}
