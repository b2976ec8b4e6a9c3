/*
 * Adds five settlement strings to BaseParam: area, user, coupon, privilege, and a "1"/"0" flag for
 * a zero-price privilege order.
 */
package com.jalsalia.sdk.middleware.param;

public class SettlementParam extends BaseParam
{

	// 地区仓 id
	private String area_id;

	// 用户id
	private String user_id;

	// 优惠券
	private String coupon;

	// 唯品特权
	private String favourable;

	//添加出来的订单是否是0元特权单，1是 0不是
	private String favourablemoney;

	/**
	 * The flag is kept as text, so callers compare it with "1" or "0" rather than test a boolean.
	 */
	public String getFavourablemoney()
	{
		return favourablemoney;
	}

	public void setFavourablemoney(String favourablemoney)
	{
		this.favourablemoney = favourablemoney;
	}

	public String getFavourable()
	{
		return favourable;
	}

	public void setFavourable(String favourable)
	{
		this.favourable = favourable;
	}

	public String getCoupon()
	{
		return coupon;
	}

	public void setCoupon(String coupon)
	{
		this.coupon = coupon;
	}

	public String getUser_id()
	{
		return user_id;
	}

	public void setUser_id(String user_id)
	{
		this.user_id = user_id;
	}

	public String getArea_id()
	{
		return area_id;
	}

	public void setArea_id(String area_id)
	{
		this.area_id = area_id;
	}



}
