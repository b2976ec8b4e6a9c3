package com.jalsalia.sdk.middleware.model;

/**
 * 加入购物车的结果
 */
public class ShoppingCartExtResult {

	public int code;
	public String msg;
	public int cart_num;
	public long expire;
}
