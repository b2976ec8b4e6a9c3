/*
 * Request parameters adding an int pay type, an orders string, an int use_pos, a pmsPayId string
 * and a user token held in this class's own field via overridden accessors.
 */
package com.jalsalia.sdk.middleware.param;

public class OrderEditPayParam extends BaseParam{
	/**
	 * Both ints read 0 until set, so an unset pay type cannot be told from type 0.
	 */
	private int pay_type;
	private String orders;
	private int use_pos;
	private String user_token;
	private String pmsPayId;

	public int getPay_type() {
		return pay_type;
	}

	public void setPay_type(int pay_type) {
		this.pay_type = pay_type;
	}

	public String getOrders() {
		return orders;
	}

	public void setOrders(String orders) {
		this.orders = orders;
	}

	public int getUse_pos() {
		return use_pos;
	}

	public void setUse_pos(int use_pos) {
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

	public String getPmsPayId() {
		return pmsPayId;
	}

	public void setPmsPayId(String pmsPayId) {
		this.pmsPayId = pmsPayId;
	}
}
