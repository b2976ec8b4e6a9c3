package com.jalsalia.sdk.middleware.model;

/**
 * 某状态的订单数
 */
public class OrderCountResult {

	public int status;
	public int count;

	public int getStatus() {
		return status;
	}

	public int getCount() {
		return count;
	}
}
