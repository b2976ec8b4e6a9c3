package com.jalsalia.sdk.middleware.model;

/**
 * 取消收藏品牌的结果
 */
public class DeleteFavorBrandResult {

	public String code;
	public String msg;
}
