package com.jalsalia.sdk.middleware.model;

/**
 * 优惠券列表
 */
public class CouponListResult {

	public int total;
	public java.util.ArrayList<CouponResult> list;
}
