package com.jalsalia.sdk.middleware.model;

/**
 * 美妆商品
 */
public class BeautyResult {

	public String product_id;
	public String product_name;
	public int brand_id;
	public String jalsalia_price;
	public String small_image;
}
