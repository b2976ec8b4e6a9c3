/*
 * Holds a coupon status reply: a string code and msg plus one CouponStatusData, which carries two
 * tip strings and a list of CouponStatusInfo entries, one per coupon. The types only store and
 * return values. Nothing is parsed, checked or defaulted, so every field stays null until its
 * setter runs.
 */
package com.jalsalia.sdk.middleware.model;

import java.util.ArrayList;

public class CouponStatusResult extends BaseResult {
	private String code;
	private String msg;
	/**
	 * Null until setData is called, so callers reaching getData().getInfo() must check both
	 * levels.
	 */
	private CouponStatusData data;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public CouponStatusData getData() {
		return data;
	}

	public void setData(CouponStatusData data) {
		this.data = data;
	}

	/**
	 * Static, so it can be created without an enclosing CouponStatusResult instance.
	 */
	public static class CouponStatusData {
		private String coupon_obtained_tip;
		private String coupon_leaving_tip;
		private ArrayList<CouponStatusInfo> info;

		public String getCoupon_leaving_tip() {
			return coupon_leaving_tip;
		}

		public void setCoupon_leaving_tip(String coupon_leaving_tip) {
			this.coupon_leaving_tip = coupon_leaving_tip;
		}

		public String getCoupon_obtained_tip() {
			return coupon_obtained_tip;
		}

		public void setCoupon_obtained_tip(String coupon_obtained_tip) {
			this.coupon_obtained_tip = coupon_obtained_tip;
		}

		/**
		 * Returns the stored list itself, so changes the caller makes to it are seen by this
		 * object too.
		 */
		public ArrayList<CouponStatusInfo> getInfo() {
			return info;
		}

		public void setInfo(ArrayList<CouponStatusInfo> info) {
			this.info = info;
		}
	}

	/**
	 * Every field, including is_obtained, left and the coupon amounts, is a String, so callers
	 * must convert them to numbers or flags and handle null or non-numeric text.
	 */
	public static class CouponStatusInfo {
		private String brand_id;
		private String coupon_id;
		private String is_obtained;
		private String left;
		private String coupon_type;
		private String coupon_buy;
		private String coupon_fav;

		public String getBrand_id() {
			return brand_id;
		}

		public void setBrand_id(String brand_id) {
			this.brand_id = brand_id;
		}

		public String getCoupon_id() {
			return coupon_id;
		}

		public void setCoupon_id(String coupon_id) {
			this.coupon_id = coupon_id;
		}

		public String getIs_obtained() {
			return is_obtained;
		}

		public void setIs_obtained(String is_obtained) {
			this.is_obtained = is_obtained;
		}

		public String getLeft() {
			return left;
		}

		public void setLeft(String left) {
			this.left = left;
		}

		public String getCoupon_type() {
			return coupon_type;
		}

		public void setCoupon_type(String coupon_type) {
			this.coupon_type = coupon_type;
		}

		public String getCoupon_buy() {
			return coupon_buy;
		}

		public void setCoupon_buy(String coupon_buy) {
			this.coupon_buy = coupon_buy;
		}

		public String getCoupon_fav() {
			return coupon_fav;
		}

		public void setCoupon_fav(String coupon_fav) {
			this.coupon_fav = coupon_fav;
		}

	}
}
