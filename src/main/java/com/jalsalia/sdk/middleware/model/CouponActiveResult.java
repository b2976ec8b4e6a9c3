package com.jalsalia.sdk.middleware.model;

/**
 * 激活优惠券的结果
 */
public class CouponActiveResult {

	public int code;
	public String msg;
}
