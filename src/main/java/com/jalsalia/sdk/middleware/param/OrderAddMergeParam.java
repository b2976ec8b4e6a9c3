/*
 * Request parameters adding an order serial, a StringBuffer of orders to merge and a user token
 * kept in this class's own field.
 */
package com.jalsalia.sdk.middleware.param;

public class OrderAddMergeParam extends BaseParam{
	private StringBuffer merge_orders;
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

	public StringBuffer getMerge_orders() {
		return merge_orders;
	}

	/**
	 * Stores the caller's buffer reference, so later appends by the caller change what the getter
	 * returns.
	 */
	public void setMerge_orders(StringBuffer merge_orders) {
		this.merge_orders = merge_orders;
	}

	public String getOrder_sn() {
		return order_sn;
	}

	public void setOrder_sn(String order_sn) {
		this.order_sn = order_sn;
	}
}
