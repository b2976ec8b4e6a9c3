/*
 * Adds an order serial and a user token to BaseParam; its getUser_token overrides the base getter,
 * so ParametersUtils reads this class's token.
 */
package com.jalsalia.sdk.middleware.param;

public class ReturnGoodParam  extends BaseParam {
	private String Order_sn;
	private String user_token;
	public String getUser_token() {
		return user_token;
	}

	public void setUser_token(String user_token) {
		this.user_token = user_token;
	}

	public String getOrder_sn() {
		return Order_sn;
	}

	public void setOrder_sn(String order_sn) {
		Order_sn = order_sn;
	}
}
