/*
 * Describes one brand sale entry: channel, sale window start and end, brand id, name and logo, two
 * mobile images, warehouse, an advance image and a store serial. It only stores values through
 * getters and setters. NewPreViewResult keeps up to three of these as brand_1 to brand_3.
 */
package com.jalsalia.sdk.middleware.model;

/**
 * Not Serializable, unlike several sibling models, so Java serialization of it or of an object
 * holding it cannot proceed as is.
 */
public class DateOfJalsaliaResult
{

	private String channel;
	/**
	 * The sale window bounds are Strings, so ordering or comparing them needs parsing by the
	 * caller.
	 */
	private String sell_time_from;
	private String sell_time_to;
	/**
	 * The only numeric field. It defaults to 0 when never set, so 0 cannot be told apart from a
	 * missing id.
	 */
	private int brand_id;
	private String brand_name;
	private String brand_self_logo;
	private String mobile_image_one;
	private String mobile_image_two;
	private String warehouse;
	private String index_advance_image;
	
	private String brand_store_sn;
	
	public String getMobile_image_one()
	{
		return mobile_image_one;
	}

	public void setMobile_image_one(String mobile_image_one)
	{
		this.mobile_image_one = mobile_image_one;
	}

	public String getMobile_image_two()
	{
		return mobile_image_two;
	}

	public void setMobile_image_two(String mobile_image_two)
	{
		this.mobile_image_two = mobile_image_two;
	}


	public int getBrand_id()
	{
		return brand_id;
	}

	public void setBrand_id(int brand_id)
	{
		this.brand_id = brand_id;
	}

	public String getBrand_name()
	{
		return brand_name;
	}

	public void setBrand_name(String brand_name)
	{
		this.brand_name = brand_name;
	}

	public String getBrand_self_logo()
	{
		return brand_self_logo;
	}

	public void setBrand_self_logo(String brand_self_logo)
	{
		this.brand_self_logo = brand_self_logo;
	}

	public String getSell_time_from()
	{
		return sell_time_from;
	}

	public void setSell_time_from(String sell_time_from)
	{
		this.sell_time_from = sell_time_from;
	}

	public String getSell_time_to()
	{
		return sell_time_to;
	}

	public void setSell_time_to(String sell_time_to)
	{
		this.sell_time_to = sell_time_to;
	}

	public String getChannel()
	{
		return channel;
	}

	public void setChannel(String channel)
	{
		this.channel = channel;
	}

	public String getWarehouse()
	{
		return warehouse;
	}

	public void setWarehouse(String warehouse)
	{
		this.warehouse = warehouse;
	}

	public String getIndex_advance_image()
	{
		return index_advance_image;
	}

	public void setIndex_advance_image(String index_advance_image)
	{
		this.index_advance_image = index_advance_image;
	}

	public String getBrand_store_sn()
	{
		return brand_store_sn;
	}

	public void setBrand_store_sn(String brand_store_sn)
	{
		this.brand_store_sn = brand_store_sn;
	}
	
}
