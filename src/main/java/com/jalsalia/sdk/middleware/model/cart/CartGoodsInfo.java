package com.jalsalia.sdk.middleware.model.cart;

/**
 * 购物车里某供应商的商品
 */
public class CartGoodsInfo {

	public String product_id;
	public String product_name;
	public int brand_id;
	public String size_id;
	public String size_name;
	public int num;
	public double jalsalia_price;
}
