package com.jalsalia.sdk.middleware.model;

/**
 * 品牌下的商品分类
 */
public class BrandCatResult {

	public int brand_id;
	public java.util.ArrayList<Cat> cats;

	public static class Cat {
		public String cat_id;
		public String cat_name;
	}
}
