/*
 * Request parameters naming an order serial and an address id. The overridden accessors keep the
 * user token in this class's own field rather than in BaseParam's.
 */
package com.jalsalia.sdk.middleware.param;

public class OrderEditParam extends BaseParam{
	private String order_sn;
	private String address_id;
	private String user_token;

	@Override
	public String getUser_token() {
		return user_token;
	}

	@Override
	public void setUser_token(String user_token) {
		this.user_token = user_token;
	}

	public String getAddress_id() {
		return address_id;
	}

	public void setAddress_id(String address_id) {
		this.address_id = address_id;
	}

	public String getOrder_sn() {
		return order_sn;
	}

	public void setOrder_sn(String order_sn) {
		this.order_sn = order_sn;
	}
}
