/*
 * Serializable bean with one product's details: ids, names, brand data, prices, descriptive text,
 * SEO strings, size tables, sale-window strings and a LinkedList of VipProductResult.ImagePre. It
 * only stores and returns values, and nothing is parsed, checked or derived. Callers must convert
 * the string prices and times themselves. Unlike the cart beans, it declares no serialVersionUID.
 */
package com.jalsalia.sdk.middleware.model.club;

import com.jalsalia.sdk.middleware.model.VipProductResult;

import java.io.Serializable;
import java.util.LinkedList;

/**
 * With no declared serialVersionUID, the JVM derives one from the class structure. Adding,
 * removing or retyping a member changes it, and bytes written by the earlier shape then fail with
 * InvalidClassException.
 */
public class ProductResult implements Serializable {
    /**
     * Nearly all fields are strings, even numeric-looking ones such as prices and cat_id; only
     * brand_id, num, product_id and market_price are primitives.
     */
    private String agio;
    private String air_forbit;
    private String brand_about;
    private String brand_banner;
    /**
     * Primitive ints read 0 when never set, so 0 cannot be told apart from a missing id.
     */
    private int brand_id;
    private String brand_name;
    private String cat_id;
    private String color;
    private String descript;
    private String easy_break;
    private String fav_price;//特卖活动价
    /**
     * Held as a LinkedList of a type nested in VipProductResult. It starts null, and the setter
     * keeps the caller's list rather than a copy.
     */
    private LinkedList<VipProductResult.ImagePre> img_pre;
    private String is_supplier;
    /**
     * A float, unlike the string prices beside it, so comparing it with jalsalia_price or
     * fav_price means parsing the string first. A float keeps only about seven significant decimal
     * digits.
     */
    private float market_price;
    private String material;
    private String merchandise_sn;
    private int num;
    private int product_id;
    private String product_name;
    private String sale_out;
    /**
     * The sale-window bounds are plain strings with no format parsed or checked here, so any
     * ordering of from and to is left to the caller.
     */
    private String sell_time_from;
    private String sell_time_to;
    private String seo_description;
    private String seo_keyword;
    private String seo_title;
    /**
     * Three separate size-table strings (plain, HTML and URL), each set independently; nothing
     * keeps them in agreement.
     */
    private String size_table;
    private String size_table_html;
    private String size_table_html_url;
    private String sku_id;
    private String small_image;
    private String special_price;//限时抢活动价
    private String standard;
    /**
     * Another price kept as a string beside fav_price and special_price; none of the three is
     * chosen or compared here.
     */
    private String jalsalia_price;
    private String wash;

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

    public String getSize_table_html() {
        return size_table_html;
    }

    public void setSize_table_html(String size_table_html) {
        this.size_table_html = size_table_html;
    }

    public String getMerchandise_sn() {
        return merchandise_sn;
    }

    public void setMerchandise_sn(String merchandise_sn) {
        this.merchandise_sn = merchandise_sn;
    }

    /**
     * is_supplier is a String here, while MultiSupplierCart uses an int for a same-named field, so
     * values need conversion when moved between them.
     */
    public String getIs_supplier() {
        return is_supplier;
    }

    public void setIs_supplier(String is_supplier) {
        this.is_supplier = is_supplier;
    }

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

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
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

    /**
     * Returns the float as stored. Widening it to double later is exact but keeps the float's
     * rounding, so 0.1f reads as 0.10000000149011612.
     */
    public float getMarket_price() {
        return market_price;
    }

    public void setMarket_price(float market_price) {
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

    /**
     * Returns the stored list itself, so changes made through it alter this object's state.
     */
    public LinkedList<VipProductResult.ImagePre> getImg_pre() {
        return img_pre;
    }

    public void setImg_pre(LinkedList<VipProductResult.ImagePre> img_pre) {
        this.img_pre = img_pre;
    }

    public String getSize_table_html_url() {
        return size_table_html_url;
    }

    public void setSize_table_html_url(String size_table_html_url) {
        this.size_table_html_url = size_table_html_url;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getBrand_banner() {
        return brand_banner;
    }

    public void setBrand_banner(String brand_banner) {
        this.brand_banner = brand_banner;
    }

    public String getBrand_about() {
        return brand_about;
    }

    public void setBrand_about(String brand_about) {
        this.brand_about = brand_about;
    }

    public String getSpecial_price() {
        return special_price;
    }

    public void setSpecial_price(String special_price) {
        this.special_price = special_price;
    }

	/**
	 * Nothing here picks between special_price and fav_price; each is returned exactly as set.
	 */
	public String getFav_price() {
		return fav_price;
	}

	public void setFav_price(String fav_price) {
		this.fav_price = fav_price;
	}
    
    
}
