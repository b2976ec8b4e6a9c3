package com.jalsalia.sdk.middleware.model;

/**
 * 按日期的品牌（档期）
 */
public class BrandDateResult {

	public java.util.ArrayList<DateOfJalsaliaResult> data;
}
