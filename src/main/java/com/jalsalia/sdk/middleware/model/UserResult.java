package com.jalsalia.sdk.middleware.model;

/**
 * 用户信息（登录、第三方登录、积分）
 */
public class UserResult {

	public String jalsalia;
	public String vippurchase;
	public String vipclub;
	public int user_blacklist;
	public String wap;
	public String id;
	public String user_id;
	public String user_name;
	public String valid_mark;
	public String user_token;
	public String alipay_user_id;

	public String getJalsalia() {
		return jalsalia;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setAlipay_user_id(String alipay_user_id) {
		this.alipay_user_id = alipay_user_id;
	}
}
