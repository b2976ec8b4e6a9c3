package com.jalsalia.sdk.middleware.model;

/**
 * 可合并订单列表
 */
public class OrderMergeListResult {

	public int code;
	public java.util.ArrayList<OrderGetMergeResult> data;
}
