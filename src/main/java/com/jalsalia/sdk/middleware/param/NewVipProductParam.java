package com.jalsalia.sdk.middleware.param;

public class NewVipProductParam extends BaseParam {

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

	public void setCat_id(String cat_id) {
		this.cat_id = cat_id;
	}

	private int filter_stock;

	public int getFilter_stock() {
		return filter_stock;
	}

	public void setFilter_stock(int filter_stock) {
		this.filter_stock = filter_stock;
	}

	private int sort;

	public int getSort() {
		return sort;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	private String size_name;

	public String getSize_name() {
		return size_name;
	}

	public void setSize_name(String size_name) {
		this.size_name = size_name;
	}

	private String brand_store_sn;

	public String getBrand_store_sn() {
		return brand_store_sn;
	}

	public void setBrand_store_sn(String brand_store_sn) {
		this.brand_store_sn = brand_store_sn;
	}

	private String user_id;

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	private String access_type;

	public String getAccess_type() {
		return access_type;
	}

	public void setAccess_type(String access_type) {
		this.access_type = access_type;
	}

	private String ip;

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}
}
