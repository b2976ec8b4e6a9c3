package com.jalsalia.sdk.middleware.model;

/**
 * 可合并的订单
 */
public class OrderGetMergeResult {

	public String order_sn;
	public String money;
	public int is_main;

	public int getIs_main() {
		return is_main;
	}
}
