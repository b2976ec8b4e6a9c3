package com.jalsalia.sdk.middleware.model;

/**
 * 收货地址
 */
public class AddressResult {

	public String address_id;
	public String consignee;
	public String area_id;
	public String area_name;
	public String address;
	public String postcode;
	public String mobile;
	public String tel;
	public String transport_day;

	public String getArea_id() {
		return area_id;
	}
}
