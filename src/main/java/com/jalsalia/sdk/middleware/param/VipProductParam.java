package com.jalsalia.sdk.middleware.param;

public class VipProductParam extends BaseParam {

	private int brand_id;

	public int getBrand_id() {
		return brand_id;
	}

	public void setBrand_id(int brand_id) {
		this.brand_id = brand_id;
	}

	private String cat_id;

	public String getCat_id() {
		return cat_id;
	}

	private String filter_stock;

	public String getFilter_stock() {
		return filter_stock;
	}

	private String user_id;

	public String getUser_id() {
		return user_id;
	}
}
