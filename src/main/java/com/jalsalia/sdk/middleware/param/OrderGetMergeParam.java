/*
 * Request parameters adding an aigo string and an order serial. The overridden accessors hold the
 * user token in this class's own field instead of BaseParam's.
 */
package com.jalsalia.sdk.middleware.param;

public class OrderGetMergeParam extends BaseParam{
	private String aigo;
	private String order_sn;
	private String user_token;

	@Override
	public String getUser_token() {
		return user_token;
	}

	@Override
	public void setUser_token(String user_token) {
		this.user_token = user_token;
	}

	public String getOrder_sn() {
		return order_sn;
	}

	public void setOrder_sn(String order_sn) {
		this.order_sn = order_sn;
	}

	public String getAigo() {
		return aigo;
	}

	public void setAigo(String aigo) {
		this.aigo = aigo;
	}
}
