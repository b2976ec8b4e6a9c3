package com.jalsalia.sdk.middleware.model;

/**
 * 提交订单的结果
 */
public class OrderSubmitResult {

	public String order_sn;
	public String money;
}
