/*
 * Describes one product or SKU: prices, descriptive text, SEO strings, size-table content and an
 * image value, nearly all held as strings behind getters and setters. Only brand_id, the chosen
 * num and stock are ints. stock is public and starts at -1, which lets callers tell a figure that
 * was never set from a real count of 0. ImagePre is a static nested holder for three image
 * strings, and no field of this class refers to it.
 */
package com.jalsalia.sdk.middleware.model;

import java.io.Serializable;

/**
 * 商品Model
 */
public class VipProductResult implements Serializable {
	
	
	
	/**
	 * This and the other price fields are Strings, so arithmetic or comparison needs parsing
	 * first, and a malformed or null value must be handled by the caller.
	 */
	private String special_price;//美色美株的特卖价
	private String fav_price;
	/**
	 * size_table_html and size_table_html_url are separate fields with no link kept between them;
	 * size_table is a third, independent string.
	 */
	private String size_table_html;//尺码大小表html
	private String size_table_html_url;//尺码大小表url地址
	private String easy_break;
	private String cat_id;
	private String agio;
	private String is_warmup;
	
	private String product_id;
	/**
	 * The only id stored as an int; product_id, sku_id and cat_id are strings, so they cannot be
	 * compared with this one without conversion.
	 */
	private int brand_id;
	private String product_name;
	private String jalsalia_price;
	private String market_price;
	private String small_image;
	private String standard;
	private String wash;
	private String color;
	private String material;
	private String descript;
	private String air_forbit;
	private String size_table;
	private String seo_title;
	private String seo_keyword;
	private String seo_description;
	private String sale_out;
	/**
	 * Public as well as wrapped by getStock and setStock, so other code may write it directly. A
	 * fresh instance reports -1 until a count is assigned, and setStock accepts any int, negative
	 * values included.
	 */
	public int stock = -1; // 该商品(SKU)总库存量
	private String sku_id; // 对应某个类别属性的sku号
	/**
	 * Reads 0 until set, and setNum takes any int without checking it against stock.
	 */
	private int num; //用户选择的购买数量	
	
	public String getSku_id() {
		return sku_id;
	}
	public void setSku_id(String sku_id) {
		this.sku_id = sku_id;
	}
	public int getNum() {
		return num;
	}
	public void setNum(int num) {
		this.num = num;
	}
	public String getProduct_id() {
		return product_id;
	}
	public void setProduct_id(String product_id) {
		this.product_id = product_id;
	}
	public int getBrand_id() {
		return brand_id;
	}
	public void setBrand_id(int brand_id) {
		this.brand_id = brand_id;
	}
	public String getProduct_name() {
		return product_name;
	}
	public void setProduct_name(String product_name) {
		this.product_name = product_name;
	}
	public String getJalsalia_price() {
		return jalsalia_price;
	}
	public void setJalsalia_price(String jalsalia_price) {
		this.jalsalia_price = jalsalia_price;
	}
	public String getMarket_price() {
		return market_price;
	}
	public void setMarket_price(String market_price) {
		this.market_price = market_price;
	}


	public String getAgio() {
		return agio;
	}
	public void setAgio(String agio) {
		this.agio = agio;
	}
	public String getSmall_image() {
		return small_image;
	}
	public void setSmall_image(String small_image) {
		this.small_image = small_image;
	}

	public String getSale_out() {
		return sale_out;
	}
	
	/**
	 * 该商品(SKU)总库存量,默认为-1
	 */
	public int getStock() {
		return stock;
	}
	/**
	 * 该商品(SKU)总库存量,默认为-1
	 */
	public void setStock(int stock) {
		this.stock = stock;
	}
	public void setSale_out(String sale_out) {
		this.sale_out = sale_out;
	}
	public String getStandard() {
		return standard;
	}
	public void setStandard(String standard) {
		this.standard = standard;
	}
	public String getWash() {
		return wash;
	}
	public void setWash(String wash) {
		this.wash = wash;
	}
	public String getColor() {
		return color;
	}
	public void setColor(String color) {
		this.color = color;
	}
	public String getMaterial() {
		return material;
	}
	public void setMaterial(String material) {
		this.material = material;
	}
	public String getDescript() {
		return descript;
	}
	public void setDescript(String descript) {
		this.descript = descript;
	}
	public String getSize_table() {
		return size_table;
	}
	public void setSize_table(String size_table) {
		this.size_table = size_table;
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
	public String getAir_forbit() {
		return air_forbit;
	}
	public void setAir_forbit(String air_forbit) {
		this.air_forbit = air_forbit;
	}
	public String getCat_id() {
		return cat_id;
	}
	public void setCat_id(String cat_id) {
		this.cat_id = cat_id;
	}
	public String getEasy_break() {
		return easy_break;
	}

	public void setEasy_break(String easy_break) {
		this.easy_break = easy_break;
	}
	
	public String getSize_table_html_url() {
		return size_table_html_url;
	}
	public void setSize_table_html_url(String size_table_html_url) {
		this.size_table_html_url = size_table_html_url;
	}
	public String getSize_table_html() {
		return size_table_html;
	}
	public void setSize_table_html(String size_table_html) {
		this.size_table_html = size_table_html;
	}
	public String getSpecial_price() {
		return special_price;
	}
	public void setSpecial_price(String special_price) {
		this.special_price = special_price;
	}
	public String getFav_price() {
		return fav_price;
	}
	public void setFav_price(String fav_price) {
		this.fav_price = fav_price;
	}
	/**
	 * 美色美妆专用
	 */
	public  String getIs_warmup() {
		return is_warmup;
	}
	/**
	 * 美色美妆专用
	 */
	public void setIs_warmup(String is_warmup) {
		this.is_warmup = is_warmup;
	}

	/**
	 * 图片
	 *
	 */
	public static class ImagePre{
		
		/**
		 * b_img, s_img and m_img are independent strings, each null until set. Because ImagePre is
		 * static, it can be created without a VipProductResult instance.
		 */
		private String b_img;
		private String s_img;
		private String m_img;

		public String getB_img() {
			return b_img;
		}

		public void setB_img(String b_img) {
			this.b_img = b_img;
		}

		public String getS_img() {
			return s_img;
		}

		public void setS_img(String s_img) {
			this.s_img = s_img;
		}

		public String getM_img() {
			return m_img;
		}

		public void setM_img(String m_img) {
			this.m_img = m_img;
		}
	}
	

	

}
