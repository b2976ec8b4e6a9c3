/*
 * Request parameters adding merge_orders, aigo, order serial and use_pos, all strings. A user
 * token is also kept, and its overridden accessors use this class's field rather than BaseParam's.
 */
package com.jalsalia.sdk.middleware.param;

public class OrderMergeParam extends BaseParam {

	/**
	 * Unlike OrderAddMergeParam, merge_orders here is a plain String, so the value cannot change
	 * after it is set.
	 */
	private String merge_orders;
	private String aigo;
	private String order_sn;
	private String use_pos;
	private String user_token;

	public String getMerge_orders() {
		return merge_orders;
	}

	public void setMerge_orders(String merge_orders) {
		this.merge_orders = merge_orders;
	}

	public String getUse_pos() {
		return use_pos;
	}

	public void setUse_pos(String use_pos) {
		this.use_pos = use_pos;
	}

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
