package com.jalsalia.sdk.middleware.model;

/**
 * 修改订单的结果
 */
public class OrderEditResult {

	public int code;
	public String msg;
}
