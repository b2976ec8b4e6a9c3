package com.jalsalia.sdk.middleware.model;

/**
 * 可退的商品
 */
public class ReturnGoodList {

	public String goods_id;
	public String size_id;
	public String product_name;
	public int num;
	public String jalsalia_price;
}
