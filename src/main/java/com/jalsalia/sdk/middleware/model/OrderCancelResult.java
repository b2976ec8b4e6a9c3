package com.jalsalia.sdk.middleware.model;

/**
 * 取消订单的结果
 */
public class OrderCancelResult {

	public int code;
	public String msg;
}
