/*
 * Gift entry in which favourable_id and money are Strings and notpay is an int.
 */
package com.jalsalia.sdk.middleware.model;

import java.io.Serializable;

public class GiftsListResult implements Serializable
{
	public String favourable_id;
	public int notpay;
	public String money;
	public String stop_time;
	
}
