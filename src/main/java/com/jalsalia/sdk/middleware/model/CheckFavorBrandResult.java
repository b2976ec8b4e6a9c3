package com.jalsalia.sdk.middleware.model;

/**
 * 品牌是否已收藏
 */
public class CheckFavorBrandResult {

	public String code;
	public String msg;
	public String data;
}
