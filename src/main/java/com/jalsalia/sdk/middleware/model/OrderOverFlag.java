/*
 * Public pair of an int id, which defaults to 0, and a time String.
 */
package com.jalsalia.sdk.middleware.model;

public class OrderOverFlag
{
	public int id;
	public String time;
}
