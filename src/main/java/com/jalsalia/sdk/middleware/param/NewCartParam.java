/*
 * Cart request parameters adding product, size, quantity, brand, source and a temporary-user flag.
 * These are nullable Integer or String values that stay null until set, unlike the int fields of
 * other parameter classes.
 */
package com.jalsalia.sdk.middleware.param;

public class NewCartParam extends BaseParam {
	private String user_id;
	/**
	 * This public user_token shadows BaseParam's private one, and the overridden accessors read
	 * and write only this field.
	 */
	public String user_token;
	
	public Integer is_temp_user;
	
	public Integer product_id;
	public String size_id;
	public Integer size_num;
	public Integer brand_id;
	public Integer source;

	public Integer getSource() {
		return source;
	}

	public void setSource(Integer source) {
		this.source = source;
	}

	@Override
	public String getUser_token() {
		return user_token;
	}

	@Override
	public void setUser_token(String user_token) {
		this.user_token = user_token;
	}

	public String getSize_id() {
		return size_id;
	}

	public void setSize_id(String size_id) {
		this.size_id = size_id;
	}

	public Integer getSize_num() {
		return size_num;
	}

	public void setSize_num(Integer size_num) {
		this.size_num = size_num;
	}

	public Integer getBrand_id() {
		return brand_id;
	}

	public void setBrand_id(Integer brand_id) {
		this.brand_id = brand_id;
	}

	public Integer getProduct_id() {
		return product_id;
	}

	public void setProduct_id(Integer product_id) {
		this.product_id = product_id;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public Integer getIs_temp_user() {
		return is_temp_user;
	}

	/**
	 * Takes an int and autoboxes it into the Integer field, so once this setter runs the getter no
	 * longer returns null.
	 */
	public void setIs_temp_user(int is_temp_user) {
		this.is_temp_user = is_temp_user;
	}
}
