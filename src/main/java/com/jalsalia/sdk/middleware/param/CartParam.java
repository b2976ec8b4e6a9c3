package com.jalsalia.sdk.middleware.param;

public class CartParam extends BaseParam {

	private String favourable_id;

	public String getFavourable_id() {
		return favourable_id;
	}

	public void setFavourable_id(String favourable_id) {
		this.favourable_id = favourable_id;
	}

	private String favourablemoney;

	public String getFavourablemoney() {
		return favourablemoney;
	}

	public void setFavourablemoney(String favourablemoney) {
		this.favourablemoney = favourablemoney;
	}

	private String coupon;

	public String getCoupon() {
		return coupon;
	}

	public void setCoupon(String coupon) {
		this.coupon = coupon;
	}

	private String user_id;

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
}
