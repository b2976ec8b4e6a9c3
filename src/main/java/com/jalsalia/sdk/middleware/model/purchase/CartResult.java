package com.jalsalia.sdk.middleware.model.purchase;

/**
 * 购物车里的商品
 */
public class CartResult {

	public String product_id;
	public String product_name;
	public int brand_id;
	public String size_id;
	public String size_name;
	public String num;
	public String jalsalia_price;

	public String getNum() {
		return num;
	}
}
