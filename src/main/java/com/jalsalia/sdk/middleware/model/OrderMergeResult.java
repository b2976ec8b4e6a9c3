package com.jalsalia.sdk.middleware.model;

/**
 * 合并订单的结果
 */
public class OrderMergeResult {

	public int code;
	public String msg;
	public String order_sn;
}
