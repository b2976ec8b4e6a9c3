package com.jalsalia.sdk.middleware.model;

/**
 * 合并订单的结果
 */
public class OrderAddMergeResult {

	public int code;
	public String msg;
}
