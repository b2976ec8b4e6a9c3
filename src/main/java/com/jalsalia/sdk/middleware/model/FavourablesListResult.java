/*
 * Public-field record whose favourable_id is an Integer, so it may be null, while the times,
 * amounts and type stay Strings.
 */
package com.jalsalia.sdk.middleware.model;

import java.io.Serializable;

public class FavourablesListResult implements Serializable
{
	public Integer favourable_id;
	public String start_time;
	public String stop_time;
	public String lists;
	public String money;
	public String type;
	public String small_money;
	public String getparm;
	/*这个status不是节日优惠的时间状态，这个status代表的是节日优惠 的订单状态 */
	public String status;
	
}
