/*
 * Holds a favorites listing reply: code, msg, a coupon message and a list of FavorsItem groups.
 * Each group has its products, brands, a selling flag, a sale start time and a view-detail flag.
 * All values are stored as given with no conversion.
 */
package com.jalsalia.sdk.middleware.model;

import java.util.ArrayList;

public class FavorsResult extends BaseResult
{
	String code;
	String msg;
	String coupon_msg;

	/**
	 * Package-private and null until setData runs, so callers should handle null and an empty list
	 * separately.
	 */
	ArrayList<FavorsItem> data;
	
	public String getCoupon_msg() {
		return coupon_msg;
	}

	public void setCoupon_msg(String coupon_msg) {
		this.coupon_msg = coupon_msg;
	}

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

	public ArrayList<FavorsItem> getData() {
		return data;
	}

	public void setData(ArrayList<FavorsItem> data) {
		this.data = data;
	}



	/**
	 * Non-static inner class extending BaseResult. Each instance needs an enclosing FavorsResult
	 * to be created and holds a reference to it.
	 */
	public class FavorsItem extends BaseResult{
		ArrayList<NewProductResult> products;
		ArrayList<BrandResult> brands;
		/**
		 * These flags are kept as Strings, so compare them by text, not as booleans.
		 */
		String is_selling;
		String sell_time_from;
		String available_view_detail;

		public String getAvailable_view_detail() {
			return available_view_detail;
		}

		public void setAvailable_view_detail(String available_view_detail) {
			this.available_view_detail = available_view_detail;
		}

		public ArrayList<NewProductResult> getProducts() {
			return products;
		}

		public void setProducts(ArrayList<NewProductResult> products) {
			this.products = products;
		}

		public String getSell_time_from() {
			return sell_time_from;
		}

		public void setSell_time_from(String sell_time_from) {
			this.sell_time_from = sell_time_from;
		}

		public String getIs_selling() {
			return is_selling;
		}

		public void setIs_selling(String is_selling) {
			this.is_selling = is_selling;
		}

		public ArrayList<BrandResult> getBrands() {
			return brands;
		}

		public void setBrands(ArrayList<BrandResult> brands) {
			this.brands = brands;
		}
		
	}
}
