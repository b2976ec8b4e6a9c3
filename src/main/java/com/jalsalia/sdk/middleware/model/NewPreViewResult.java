/*
 * Describes one preview item: an int item_type, a title, a nightFlag and up to three
 * DateOfJalsaliaResult brand slots. Fields are public and also have getters and setters, so either
 * path changes the same value.
 */
package com.jalsalia.sdk.middleware.model;

public class NewPreViewResult
{

	public int item_type;
	public String title;
	public int nightFlag;
	/**
	 * There are exactly three slots, and any slot not assigned stays null, so check each one
	 * before use.
	 */
	public DateOfJalsaliaResult brand_1;
	public DateOfJalsaliaResult brand_2;
	public DateOfJalsaliaResult brand_3;

	public int getItem_type()
	{
		return item_type;
	}

	public void setItem_type(int item_type)
	{
		this.item_type = item_type;
	}

	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public int getNightFlag()
	{
		return nightFlag;
	}

	public void setNightFlag(int nightFlag)
	{
		this.nightFlag = nightFlag;
	}

	public DateOfJalsaliaResult getBrand_1()
	{
		return brand_1;
	}

	public void setBrand_1(DateOfJalsaliaResult brand_1)
	{
		this.brand_1 = brand_1;
	}

	public DateOfJalsaliaResult getBrand_2()
	{
		return brand_2;
	}

	public void setBrand_2(DateOfJalsaliaResult brand_2)
	{
		this.brand_2 = brand_2;
	}

	public DateOfJalsaliaResult getBrand_3()
	{
		return brand_3;
	}

	public void setBrand_3(DateOfJalsaliaResult brand_3)
	{
		this.brand_3 = brand_3;
	}
	
}
