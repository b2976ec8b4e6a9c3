package com.jalsalia.sdk.middleware.param;

public class AddressParam extends BaseParam {

	private String consignee;

	public String getConsignee() {
		return consignee;
	}

	public void setConsignee(String consignee) {
		this.consignee = consignee;
	}

	private String area_id;

	public String getArea_id() {
		return area_id;
	}

	public void setArea_id(String area_id) {
		this.area_id = area_id;
	}

	private String address;

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	private String postcode;

	public String getPostcode() {
		return postcode;
	}

	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}

	private String mobile;

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	private String tel;

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	private int transport_day;

	public int getTransport_day() {
		return transport_day;
	}

	public void setTransport_day(int transport_day) {
		this.transport_day = transport_day;
	}

	private String address_id;

	public String getAddress_id() {
		return address_id;
	}

	public void setAddress_id(String address_id) {
		this.address_id = address_id;
	}

	private String guest_token;

	public String getGuest_token() {
		return guest_token;
	}

	public void setGuest_token(String guest_token) {
		this.guest_token = guest_token;
	}
}
