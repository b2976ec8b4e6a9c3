/*
 * Holds five strings for a pay-order call: operate, orders, pay type, bank id and reserved. Each
 * has a plain getter and setter on top of BaseParam and stays null until its setter is called.
 */
package com.jalsalia.sdk.middleware.param;

public class PayOrderParam extends BaseParam {

	private String operate;
	private  String orders;
	private String pay_type;
	private String bank_id;
	private String reserved;

	public String getOperate() {
		return operate;
	}

	public void setOperate(String operate) {
		this.operate = operate;
	}

	public String getOrders() {
		return orders;
	}

	public void setOrders(String orders) {
		this.orders = orders;
	}

	public String getPay_type() {
		return pay_type;
	}

	public void setPay_type(String pay_type) {
		this.pay_type = pay_type;
	}

	public String getBank_id() {
		return bank_id;
	}

	public void setBank_id(String bank_id) {
		this.bank_id = bank_id;
	}

	public String getReserved() {
		return reserved;
	}

	public void setReserved(String reserved) {
		this.reserved = reserved;
	}

}
