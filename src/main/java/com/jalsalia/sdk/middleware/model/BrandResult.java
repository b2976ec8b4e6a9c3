/*
 * Describes one brand and its sale event: identity, images, discount, supplier and warehouse, sale
 * window, SEO text, sale marks and subscription state, mostly as strings. Accessors return stored
 * values as they are, except the logo and story logo getters, which pass the stored value through
 * Utils.getImageUrl.
 */
package com.jalsalia.sdk.middleware.model;

import com.jalsalia.sdk.util.Utils;

import java.io.Serializable;

public class BrandResult implements Serializable {
	/**
	 * With a fixed explicit id, serialized instances stay readable after edits that keep this
	 * number; changing it makes older serialized forms fail to deserialize.
	 */
	private static final long serialVersionUID = 1316113517378319316L;

	/**
	 * As an int it defaults to 0, so a brand reads as not preheat until this is set.
	 */
	private int preHeat;  //是否预热品牌 0：非预热品牌 1：预热品牌
	private String brand_id;// 品牌ID
	private String brand_name;// 品牌名称
	private String index_image;// 品牌图片


	private String index_advance_image;// 品牌新摘要图
	/**
	 * Kept as a string, so callers must parse it before any arithmetic.
	 */
	private String agio;// 折扣 如7.4 表示7.4折
	private String is_supplier;// 是否为VIP自营 0 代表不是 1代表是
	private String supplier_name;// 美通，美邦，保税
	private String warehouse;


	// ################## 品牌专场参数 ##################
	/**
	 * 专场品牌字段
	 */
	private String logo;
	private String story_logo;
	private String special_discount;// 特卖品牌折扣
	private String period;

	private String freight;
	private String sell_time_from;// 开卖开始时间
	/**
	 * sell_time_from and sell_time_to are plain strings, so any ordering or time check must parse
	 * them first.
	 */
	private String sell_time_to;// 开卖结束时间

	private String seo_title;
	private String seo_keyword;
	private String seo_description;
	private String sell_mark_tip;
	private String available_view_detail;
	/**
	 * sell_mark is numeric while its paired sell_mark_value and tip are strings; special_field
	 * follows the same pattern of an int paired with a string.
	 */
	private int sell_mark;
	private String sell_mark_value;

	private String banner_image_url;
	private int special_field;
	private String special_field_value;
	private String pms_activetips;
	
	/**
	 * Starts as false explicitly, which matches Java's default for boolean fields.
	 */
	private boolean isNoAddMark = false;
	
	private int like_count;

	private String mobile_image_one;
	private String mobile_image_two;
	
    /**
     * 	1：未订阅，2：已经订阅,0:走正常的订阅流程
     */
	private int temp_isSubscribe;
	
	public int getLike_count() {
		return like_count;
	}

	public void setLike_count(int like_count) {
		this.like_count = like_count;
	}

	/**
	 * Static accessor for the serialization id, so callers can read it without an instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getSpecial_discount() {
		return special_discount;
	}

	public void setSpecial_discount(String special_discount) {
		this.special_discount = special_discount;
	}

	public int getSpecial_field() {
		return special_field;
	}

	public void setSpecial_field(int special_field) {
		this.special_field = special_field;
	}

	public String getSpecial_field_value() {
		return special_field_value;
	}

	public void setSpecial_field_value(String special_field_value) {
		this.special_field_value = special_field_value;
	}

	public String getBanner_image_url() {
		return banner_image_url;
	}

	public void setBanner_image_url(String banner_image_url) {
		this.banner_image_url = banner_image_url;
	}

	public int getSell_mark() {
		return sell_mark;
	}

	public void setSell_mark(int sell_mark) {
		this.sell_mark = sell_mark;
	}

	public String getSell_mark_value() {
		return sell_mark_value;
	}

	public void setSell_mark_value(String sell_mark_value) {
		this.sell_mark_value = sell_mark_value;
	}

	public String getStory_logo() {
		// Returns the stored value passed through Utils.getImageUrl, so setStory_logo(x) followed
		// by getStory_logo() yields Utils.getImageUrl(x), not x itself.
		return Utils.getImageUrl(story_logo);
	}

	public void setStory_logo(String story_logo) {
		this.story_logo = story_logo;
	}

	public String getBrand_id() {
		return brand_id;
	}

	public void setBrand_id(String brand_id) {
		this.brand_id = brand_id;
	}

	public String getBrand_name() {
		return brand_name;
	}

	public void setBrand_name(String brand_name) {
		this.brand_name = brand_name;
	}

	public String getIndex_image() {
		return index_image;
	}

	public void setIndex_image(String index_image) {
		this.index_image = index_image;
	}

	public String getLogo() {
		// Same asymmetry as the story logo: the getter returns Utils.getImageUrl(logo) while the
		// setter stores the raw value.
		return Utils.getImageUrl(logo);
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getSell_time_from() {
		return sell_time_from;
	}

	public void setSell_time_from(String sell_time_from) {
		this.sell_time_from = sell_time_from;
	}

	public String getSell_time_to() {
		return sell_time_to;
	}

	public void setSell_time_to(String sell_time_to) {
		this.sell_time_to = sell_time_to;
	}

	public String getSeo_title() {
		return seo_title;
	}

	public void setSeo_title(String seo_title) {
		this.seo_title = seo_title;
	}

	public String getSeo_keyword() {
		return seo_keyword;
	}

	public void setSeo_keyword(String seo_keyword) {
		this.seo_keyword = seo_keyword;
	}

	public String getSeo_description() {
		return seo_description;
	}

	public void setSeo_description(String seo_description) {
		this.seo_description = seo_description;
	}

	public String getPeriod() {
		return period;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	public String getAgio() {
		return agio;
	}

	public void setAgio(String agio) {
		this.agio = agio;
	}

	public String getWarehouse() {
		return warehouse;
	}

	public void setWarehouse(String warehouse) {
		this.warehouse = warehouse;
	}

	/**
	 * Declared among the accessors rather than with the other fields; it is still an ordinary
	 * instance field with its own getter and setter.
	 */
	private String brand_store_sn;

	public String getBrand_store_sn() {
		return brand_store_sn;
	}

	public void setBrand_store_sn(String brand_store_sn) {
		this.brand_store_sn = brand_store_sn;
	}

	public String getIs_supplier() {
		return is_supplier;
	}

	public void setIs_supplier(String is_supplier) {
		this.is_supplier = is_supplier;
	}

	public String getSupplier_name() {
		return supplier_name;
	}

	public void setSupplier_name(String supplier_name) {
		this.supplier_name = supplier_name;
	}

	

	public String getIndex_advance_image() {
		return index_advance_image;
	}

	public void setIndex_advance_image(String index_advance_image) {
		this.index_advance_image = index_advance_image;
	}

	public String getFreight() {
		return freight;
	}

	public void setFreight(String freight) {
		this.freight = freight;
	}

	public String getSell_mark_tip() {
		return sell_mark_tip;
	}

	public void setSell_mark_tip(String sell_mark_tip) {
		this.sell_mark_tip = sell_mark_tip;
	}

	public String getMobile_image_one() {
		return mobile_image_one;
	}

	public void setMobile_image_one(String mobile_image_one) {
		this.mobile_image_one = mobile_image_one;
	}

	public String getMobile_image_two() {
		return mobile_image_two;
	}

	public void setMobile_image_two(String mobile_image_two) {
		this.mobile_image_two = mobile_image_two;
	}

	public String getPms_activetips() {
		return pms_activetips;
	}

	public void setPms_activetips(String pms_activetips) {
		this.pms_activetips = pms_activetips;
	}

	/**
	 * Under JavaBeans naming this pair exposes a boolean property called noAddMark, not
	 * isNoAddMark, which matters to tools that map by property name.
	 */
	public boolean isNoAddMark() {
		return isNoAddMark;
	}

	public void setNoAddMark(boolean isNoAddMark) {
		this.isNoAddMark = isNoAddMark;
	}

	/**
	 * Returns 0, 1 or 2 only if the setter was given those values; nothing here checks the range.
	 */
	public int getTemp_isSubscribe() {
		return temp_isSubscribe;
	}

	public void setTemp_isSubscribe(int temp_isSubscribe) {
		this.temp_isSubscribe = temp_isSubscribe;
	}

	public String getAvailable_view_detail() {
		return available_view_detail;
	}

	public void setAvailable_view_detail(String available_view_detail) {
		this.available_view_detail = available_view_detail;
	}

	public int getPreHeat() {
		return preHeat;
	}

	public void setPreHeat(int preHeat) {
		this.preHeat = preHeat;
	}

}
