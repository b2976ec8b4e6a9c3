/*
 * Holds the values for a payment-list tips query: order total, client and system type, client
 * version, supplier list, area, address, user, warehouse, device id and a filter flag. Each has a
 * plain getter and setter. Unset strings stay null, money defaults to 0.0 and the filter flag
 * defaults to false. Because it declares its own getUser_token, ParametersUtils takes user_token
 * from this class's field instead of from BaseParam's.
 */
package com.jalsalia.sdk.middleware.param;

public class PayListTipsParam extends BaseParam {

	//==订单总价格（不减价格！）
	private double money;
	//优先判断client_type参数  iPhone 或  Android或iPad
	private String client_type;
	//android  包括：版本号：1.6、19 、2.2
	private String system_type;
	//app版本(如果是android ,"_wap" 跟在后面,表示wap模版版本.如果是iphone ,"_wap3.0" 跟在后面,表示wap模版版本)
	private String client_version;
	//商户号列表
	private String suppliers;
	//地区仓id
	private String area_id;
	//收货地址id
	private String address_id;
	//用户token
	private String user_token;
	//仓库
	private String warehouse;
	//移动设备号
	private String mars_cid;
	/**
	 * Plain string with a getter and setter, null until set.
	 */
	private String wap_consumer;
	//用户id
	private String user_id;
	//过滤货到付款的支付方式
	private boolean filter_cash_on_delivery;

	/**
	 * A double total, so a value like 0.1 + 0.2 may carry binary rounding when it is turned into
	 * text.
	 */
	public double getMoney() {
		return money;
	}

	public void setMoney(double money) {
		this.money = money;
	}

	public String getClient_type() {
		return client_type;
	}

	public void setClient_type(String client_type) {
		this.client_type = client_type;
	}

	public String getSystem_type() {
		return system_type;
	}

	public void setSystem_type(String system_type) {
		this.system_type = system_type;
	}

	public String getClient_version() {
		return client_version;
	}

	public void setClient_version(String client_version) {
		this.client_version = client_version;
	}

	public String getSuppliers() {
		return suppliers;
	}

	public void setSuppliers(String suppliers) {
		this.suppliers = suppliers;
	}

	public String getArea_id() {
		return area_id;
	}

	public void setArea_id(String area_id) {
		this.area_id = area_id;
	}

	public String getAddress_id() {
		return address_id;
	}

	public void setAddress_id(String address_id) {
		this.address_id = address_id;
	}

	/**
	 * This getter overrides the one in BaseParam, so setting the token here is what a
	 * ParametersUtils built from this object sends as user_token.
	 */
	public String getUser_token() {
		return user_token;
	}

	public void setUser_token(String user_token) {
		this.user_token = user_token;
	}

	public String getWarehouse() {
		return warehouse;
	}

	public void setWarehouse(String warehouse) {
		this.warehouse = warehouse;
	}

	public String getMars_cid() {
		return mars_cid;
	}

	public void setMars_cid(String mars_cid) {
		this.mars_cid = mars_cid;
	}

	public String getWap_consumer() {
		return wap_consumer;
	}

	public void setWap_consumer(String wap_consumer) {
		this.wap_consumer = wap_consumer;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	/**
	 * False unless set, which leaves cash-on-delivery methods unfiltered by default.
	 */
	public boolean isFilter_cash_on_delivery() {
		return filter_cash_on_delivery;
	}

	public void setFilter_cash_on_delivery(boolean filter_cash_on_delivery) {
		this.filter_cash_on_delivery = filter_cash_on_delivery;
	}

}
