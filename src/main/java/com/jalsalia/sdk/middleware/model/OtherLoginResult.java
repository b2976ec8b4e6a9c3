/*
 * Carries a result code, a blacklist flag, four address strings and a token and secret pair, each
 * private behind a getter and setter, and is Serializable with a fixed id.
 */
package com.jalsalia.sdk.middleware.model;

import java.io.Serializable;

public class OtherLoginResult implements Serializable{
	/**
	 * Changing this number makes instances serialized under the old value fail to deserialize with
	 * an InvalidClassException.
	 */
	private static final long serialVersionUID = 1234L;
	
    /**
     * As an int field it reads 0 until set, and setUser_blacklist stores any int without checking
     * it against the two listed values.
     */
    private int user_blacklist;//用户黑名单，是黑名单用户0，非黑名单用户1
	
	private String wap;//h5地址
	private String jalsalia;//主站地址
	private String vippurchase; //提货券地址
	private String vipclub;//集派送地址
	private String user_token;//user_token新
	private String user_secret;//user_secret新
	private int code;//返回码
	
	
	public int getUser_blacklist() {
		return user_blacklist;
	}


	public void setUser_blacklist(int user_blacklist) {
		this.user_blacklist = user_blacklist;
	}


	public String getWap() {
		return wap;
	}


	public void setWap(String wap) {
		this.wap = wap;
	}


	public String getJalsalia() {
		return jalsalia;
	}


	public void setJalsalia(String jalsalia) {
		this.jalsalia = jalsalia;
	}


	public String getVippurchase() {
		return vippurchase;
	}


	public void setVippurchase(String vippurchase) {
		this.vippurchase = vippurchase;
	}


	public String getVipclub() {
		return vipclub;
	}


	public void setVipclub(String vipclub) {
		this.vipclub = vipclub;
	}


	public String getUser_token() {
		return user_token;
	}


	public void setUser_token(String user_token) {
		this.user_token = user_token;
	}


	/**
	 * getUser_scret and setUser_scret are the accessor pair for the user_secret field, despite the
	 * different spelling in their names.
	 */
	public String getUser_scret() {
		return user_secret;
	}


	public void setUser_scret(String user_secret) {
		this.user_secret = user_secret;
	}


	public int getCode() {
		return code;
	}


	public void setCode(int code) {
		this.code = code;
	}
	
}
