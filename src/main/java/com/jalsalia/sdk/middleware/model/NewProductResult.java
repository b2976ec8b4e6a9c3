package com.jalsalia.sdk.middleware.model;

/**
 * 收藏中的商品
 */
public class NewProductResult {

	public String product_id;
	public String product_name;
	public int brand_id;
	public String jalsalia_price;
	public String market_price;
	public String small_image;
	public String sale_out;
}
