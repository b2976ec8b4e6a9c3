package com.jalsalia.sdk.middleware.model;

/**
 * 地区的邮编
 */
public class ZipcodeResult {

	public String area_id;
	public String postcode;
}
