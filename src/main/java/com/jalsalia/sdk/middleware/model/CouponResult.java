/*
 * Describes one coupon: serial, validity window, use time and limit, name, type, the brand it is
 * limited to, source, sort and platforms, plus four fixed status labels. The fields have no access
 * modifier, so classes in the same package can read them directly as well as through the
 * accessors.
 */
package com.jalsalia.sdk.middleware.model;

import java.util.ArrayList;

public class CouponResult extends BaseResult {
	/**
	 * Chinese labels for the four coupon states: not started, usable, used and expired; no field
	 * or method in this class refers to them.
	 */
	public static final String STATUS_STANDBY = "未开始";
	public static final String STATUS_USABLE = "可使用";
	public static final String STATUS_USED = "已使用";
	public static final String STATUS_EXPIRED = "已过期";
	
	String coupon_sn;
	/**
	 * begin_time, end_time and use_time are strings, so checking whether a coupon is within its
	 * window means parsing them first.
	 */
	String begin_time;
	String end_time;
	String use_time;
	String use_limit;
	String coupon_name; //优惠券名称
	String coupon_type; //优惠券类型
	String coupon_typename; //优惠券类型名称
	String coupon_field; //限制品牌
	String coupon_fieldname; //品牌名称
	String coupon_source;//优惠券的来源于
	/**
	 * Held as a string, so the values 1, 2 and 3 arrive as text, not numbers.
	 */
	String coupon_sort;//优惠券的类型，1 为全场优惠券 2为品牌优惠券 3为某一商品的优惠券
    String coupon_fav_desc;//优惠券使用描述
    /**
     * The getter returns the same list object the setter stored, so a caller that changes the
     * returned list changes this coupon's list.
     */
    ArrayList<String> coupon_field_details;
    /**
     * Being a list, one coupon can name several platforms, each code held as a string.
     */
    ArrayList<String> coupon_platform;//优惠券包含的平台信息 0->WAP 1->android 2->ios

	public String getCoupon_sn() {
		return coupon_sn;
	}

	public void setCoupon_sn(String coupon_sn) {
		this.coupon_sn = coupon_sn;
	}

	public String getBegin_time() {
		return begin_time;
	}

	public void setBegin_time(String begin_time) {
		this.begin_time = begin_time;
	}

	public String getEnd_time() {
		return end_time;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public String getUse_time() {
		return use_time;
	}

	public void setUse_time(String use_time) {
		this.use_time = use_time;
	}

	public String getUse_limit() {
		return use_limit;
	}

	public void setUse_limit(String use_limit) {
		this.use_limit = use_limit;
	}

	public String getCoupon_name() {
		return coupon_name;
	}

	public void setCoupon_name(String coupon_name) {
		this.coupon_name = coupon_name;
	}

	public String getCoupon_type() {
		return coupon_type;
	}

	public void setCoupon_type(String coupon_type) {
		this.coupon_type = coupon_type;
	}

	public String getCoupon_typename() {
		return coupon_typename;
	}

	public void setCoupon_typename(String coupon_typename) {
		this.coupon_typename = coupon_typename;
	}

	public String getCoupon_field() {
		return coupon_field;
	}

	public void setCoupon_field(String coupon_field) {
		this.coupon_field = coupon_field;
	}

	public String getCoupon_fieldname() {
		return coupon_fieldname;
	}

	public void setCoupon_fieldname(String coupon_fieldname) {
		this.coupon_fieldname = coupon_fieldname;
	}


	public String getCoupon_source() {
		return coupon_source;
	}

	public void setCoupon_source(String coupon_source) {
		this.coupon_source = coupon_source;
	}

	public String getCoupon_sort() {
		return coupon_sort;
	}

	public void setCoupon_sort(String coupon_sort) {
		this.coupon_sort = coupon_sort;
	}
	
	public String getCoupon_fav_desc() {
		return coupon_fav_desc;
	}
	
	public void setCoupon_fav_desc(String coupon_fav_desc) {
		this.coupon_fav_desc = coupon_fav_desc;
	}
	
	public ArrayList<String> getCoupon_field_details() {
		return coupon_field_details;
	}
	
	public void setCoupon_field_details(ArrayList<String> coupon_field_details) {
		this.coupon_field_details = coupon_field_details;
	}
    
	public ArrayList<String> getCoupon_platform() {
		return coupon_platform;
	}

	public void setCoupon_platform(ArrayList<String> coupon_platform) {
		this.coupon_platform = coupon_platform;
	}

}
