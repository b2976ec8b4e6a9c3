/*
 * Holds a return-address reply: a numeric code, a message and a Result. The Result carries a
 * structured Address (city, address text, consignee, code, phone and email) plus a separate vendor
 * address string. Every field has a getter and no setter.
 */
package com.jalsalia.sdk.middleware.service;

public class ReturnAddress {
	private int code;
	private String msg;
	private Result result;
	
	public int getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}
	public Result getResult() {
		return result;
	}

	/**
	 * Result and Address are non-static inner classes, so creating either in code needs an
	 * enclosing ReturnAddress instance.
	 */
	public class Result{
		private Address address;
		private String vendor_address;
		
		public Address getAddress() {
			return address;
		}
		public String getVendor_address() {
			return vendor_address;
		}	
	}
	public class Address{
		private String city;
		private String address;
		private String consignee;
		private String code;
		private String tel;
		private String email;
		public String getCity() {
			return city;
		}
		public String getAddress() {
			return address;
		}
		public String getConsignee() {
			return consignee;
		}
		public String getCode() {
			return code;
		}
		public String getTel() {
			return tel;
		}
		public String getEmail() {
			return email;
		}
	}
}
