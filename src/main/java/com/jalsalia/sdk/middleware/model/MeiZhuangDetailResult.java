/*
 * Stores one product's detail record: ids, name, two prices, discount text, image, sold-out text,
 * description, three SEO strings, category id, sales count, merchandise serial and leavings. Each
 * accessor just reads or writes one private field with no checks. Unset ints and floats read as 0
 * and unset Strings as null.
 */
package com.jalsalia.sdk.middleware.model;

public class MeiZhuangDetailResult
{
	private int product_id;
	private int brand_id;
	private String product_name;
	/**
	 * Prices are float, which keeps about seven significant digits. For example, 12345.67 is
	 * stored as 12345.669921875, so round or format before showing or comparing amounts.
	 */
	private float jalsalia_price;
	private float market_price;
	/**
	 * agio and sale_out are text, not numbers or booleans, so callers decide how to read them.
	 */
	private String agio;
	private String small_image;
	private String sale_out;
	private String descript;
	private String seo_title;
	private String seo_keyword;
	private String seo_description;
	/**
	 * cat_id is a String while product_id and brand_id are int, so these ids cannot be compared
	 * directly.
	 */
	private String cat_id;
	private int sale_count;
	private String merchandise_sn;
	/**
	 * leavings and sale_count default to 0, so a 0 cannot be told apart from a value that was
	 * never set.
	 */
	private int leavings;

	public int getProduct_id()
	{
		return product_id;
	}

	public void setProduct_id(int product_id)
	{
		this.product_id = product_id;
	}

	public int getBrand_id()
	{
		return brand_id;
	}

	public void setBrand_id(int brand_id)
	{
		this.brand_id = brand_id;
	}

	public String getProduct_name()
	{
		return product_name;
	}

	public void setProduct_name(String product_name)
	{
		this.product_name = product_name;
	}

	public float getJalsalia_price()
	{
		return jalsalia_price;
	}

	public void setJalsalia_price(float jalsalia_price)
	{
		this.jalsalia_price = jalsalia_price;
	}

	public float getMarket_price()
	{
		return market_price;
	}

	public void setMarket_price(float market_price)
	{
		this.market_price = market_price;
	}

	public String getAgio()
	{
		return agio;
	}

	public void setAgio(String agio)
	{
		this.agio = agio;
	}

	public String getSmall_image()
	{
		return small_image;
	}

	public void setSmall_image(String small_image)
	{
		this.small_image = small_image;
	}

	public String getSale_out()
	{
		return sale_out;
	}

	public void setSale_out(String sale_out)
	{
		this.sale_out = sale_out;
	}

	public String getDescript()
	{
		return descript;
	}

	public void setDescript(String descript)
	{
		this.descript = descript;
	}

	public String getSeo_title()
	{
		return seo_title;
	}

	public void setSeo_title(String seo_title)
	{
		this.seo_title = seo_title;
	}

	public String getSeo_keyword()
	{
		return seo_keyword;
	}

	public void setSeo_keyword(String seo_keyword)
	{
		this.seo_keyword = seo_keyword;
	}

	public String getSeo_description()
	{
		return seo_description;
	}

	public void setSeo_description(String seo_description)
	{
		this.seo_description = seo_description;
	}

	public String getCat_id()
	{
		return cat_id;
	}

	public void setCat_id(String cat_id)
	{
		this.cat_id = cat_id;
	}

	public int getSale_count()
	{
		return sale_count;
	}

	public void setSale_count(int sale_count)
	{
		this.sale_count = sale_count;
	}

	public String getMerchandise_sn()
	{
		return merchandise_sn;
	}

	public void setMerchandise_sn(String merchandise_sn)
	{
		this.merchandise_sn = merchandise_sn;
	}

	public int getLeavings()
	{
		return leavings;
	}

	public void setLeavings(int leavings)
	{
		this.leavings = leavings;
	}
}
