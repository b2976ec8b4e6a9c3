/*
 * Holds the reply to registering an address: a string code and message, plus a nested UserAddrInfo
 * carrying two tokens and the new address id.
 */
package com.jalsalia.sdk.middleware.model;

import java.io.Serializable;

public class AddressRegisterResult implements Serializable{

	private String code;
	private String msg;
	private UserAddrInfo data;
	
	/**
	 * Static nested class, so it can be built without an outer instance; it is also Serializable,
	 * which lets the whole result, data included, go through Java serialization.
	 */
	public static class UserAddrInfo implements Serializable{
		private String user_token;
		private String wap_token;
		private String address_id;
		
		public UserAddrInfo() {
			super();
		}

		public String getUser_token() {
			return user_token;
		}

		public void setUser_token(String user_token) {
			this.user_token = user_token;
		}

		public String getWap_token() {
			return wap_token;
		}

		public void setWap_token(String wap_token) {
			this.wap_token = wap_token;
		}

		public String getAddress_id() {
			return address_id;
		}

		public void setAddress_id(String address_id) {
			this.address_id = address_id;
		}
	}
	
	public AddressRegisterResult() {
		super();
	}
	
	public String getCode() {
		return code;
	}
	
	public void setCode(String code) {
		this.code = code;
	}
	
	public String getMsg() {
		return msg;
	}
	
	public void setMsg(String msg) {
		this.msg = msg;
	}
	
	public UserAddrInfo getData() {
		return data;
	}
	
	public void setData(UserAddrInfo data) {
		this.data = data;
	}
}
