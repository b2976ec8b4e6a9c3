package com.jalsalia.sdk.middleware.model;

/**
 * 推荐的收藏品牌
 */
public class FavorsRecommendBrandResult {

	public String code;
	public String msg;
	public java.util.ArrayList<BrandResult> data;

	public void setCode(String code) {
		this.code = code;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setData(java.util.ArrayList<BrandResult> data) {
		this.data = data;
	}
}
