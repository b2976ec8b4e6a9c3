package com.jalsalia.sdk.middleware.model;

/**
 * 商品是否已收藏
 */
public class CheckFavorProductResult {

	public String code;
	public String msg;
	public String data;
}
