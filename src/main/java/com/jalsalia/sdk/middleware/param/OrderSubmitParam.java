/*
 * Request parameters for submitting an order built from a cart: member and login ids, coupon and
 * activity choices, address, invoice, delivery day, payment settings and extra payment fields.
 * Plain getters and setters move each value without checks. The two int flags default to 0, while
 * every String stays null until set.
 */
package com.jalsalia.sdk.middleware.param;

public class OrderSubmitParam extends BaseParam{
	private String cart_id; //购物车id
	private String user_id; //memberId
	/**
	 * use_pos is an int flag here, whereas OrderMergeParam carries use_pos as a String.
	 */
	private int use_pos; //是否使用电子券
	private String coupon;//优惠券编号
	/**
	 * brand_ids is a single string, so any separator between several ids is left to the caller.
	 */
	private String brand_ids; //主品牌id
	private String login_id;  //loginId
	private String favourable_id; //活动id
	private String address_id; //地址id
	private String invoice; //发票id
	private String transport_day; //送货日期
	/**
	 * Pay type is a String in this class but an int in OrderEditPayParam, so the two cannot share
	 * one value without conversion.
	 */
	private String pay_type; //支付方式
	private String standby_id; //预定金抵现
	private int use_purse;  //是否使用余额支付 1:是，0:否
	private String pay_password; //支付密码
	private String pms_hash; //ppInfo加密参数
	private String pmsPayId;




	public String getCart_id() {
		return cart_id;
	}
	public void setCart_id(String cart_id) {
		this.cart_id = cart_id;
	}
	public String getPms_hash() {
		return pms_hash;
	}
	public void setPms_hash(String pms_hash) {
		this.pms_hash = pms_hash;
	}
	public String getBrand_ids() {
		return brand_ids;
	}
	public void setBrand_ids(String brand_ids) {
		this.brand_ids = brand_ids;
	}
	public String getUser_id() {
		return user_id;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	public String getCoupon() {
		return coupon;
	}
	public void setCoupon(String coupon) {
		this.coupon = coupon;
	}
	public int getUse_pos() {
		return use_pos;
	}
	public void setUse_pos(int use_pos) {
		this.use_pos = use_pos;
	}
	public String getLogin_id() {
		return login_id;
	}
	public void setLogin_id(String login_id) {
		this.login_id = login_id;
	}
	public String getFavourable_id() {
		return favourable_id;
	}
	public void setFavourable_id(String favourable_id) {
		this.favourable_id = favourable_id;
	}
	public String getAddress_id() {
		return address_id;
	}
	public void setAddress_id(String address_id) {
		this.address_id = address_id;
	}
	public String getInvoice() {
		return invoice;
	}
	public void setInvoice(String invoice) {
		this.invoice = invoice;
	}
	public String getTransport_day() {
		return transport_day;
	}
	public void setTransport_day(String transport_day) {
		this.transport_day = transport_day;
	}
	public String getPay_type() {
		return pay_type;
	}
	public void setPay_type(String pay_type) {
		this.pay_type = pay_type;
	}
	public String getStandby_id() {
		return standby_id;
	}
	public void setStandby_id(String standby_id) {
		this.standby_id = standby_id;
	}
	public int getUse_purse() {
		return use_purse;
	}
	public void setUse_purse(int use_purse) {
		this.use_purse = use_purse;
	}
	public String getPay_password() {
		return pay_password;
	}
	public void setPay_password(String pay_password) {
		this.pay_password = pay_password;
	}
	public String getPmsPayId() {
		return pmsPayId;
	}
	public void setPmsPayId(String pmsPayId) {
		this.pmsPayId = pmsPayId;
	}
}
