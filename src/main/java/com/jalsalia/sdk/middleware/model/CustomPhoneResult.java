/*
 * Carries a reply with a string code, a msg and one PhoneResult holding a vendor's contact phone,
 * extension and service hours. Both classes are Serializable and hold only plain fields with
 * getters and setters, with no checks or conversions.
 */
package com.jalsalia.sdk.middleware.model;

import java.io.Serializable;

public class CustomPhoneResult implements Serializable
{
	
	private String code;
	private String msg;
	/**
	 * Null until setData runs; there is no default PhoneResult.
	 */
	private PhoneResult data;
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
	public PhoneResult getData() {
		return data;
	}
	public void setData(PhoneResult data) {
		this.data = data;
	}
	/**
	 * Non-static inner class, so creating one needs an enclosing CustomPhoneResult. Each instance
	 * keeps a hidden reference to that object, and Java serialization writes the enclosing object
	 * along with the PhoneResult.
	 */
	public class PhoneResult implements Serializable{
		private String vendor_code;
		private String vendor_phone;
		private String vendor_extension;
		/**
		 * Hours and times are Strings with no format enforced here, so callers must parse them.
		 */
		private String start_hour;
		private String end_hour;
		private String vendor_name;
		private String online_time;
		private String phone_time;
		public String getVendor_code() {
			return vendor_code;
		}
		public void setVendor_code(String vendor_code) {
			this.vendor_code = vendor_code;
		}
		public String getVendor_phone() {
			return vendor_phone;
		}
		public void setVendor_phone(String vendor_phone) {
			this.vendor_phone = vendor_phone;
		}
		public String getVendor_extension() {
			return vendor_extension;
		}
		public void setVendor_extension(String vendor_extension) {
			this.vendor_extension = vendor_extension;
		}
		public String getStart_hour() {
			return start_hour;
		}
		public void setStart_hour(String start_hour) {
			this.start_hour = start_hour;
		}
		public String getEnd_hour() {
			return end_hour;
		}
		public void setEnd_hour(String end_hour) {
			this.end_hour = end_hour;
		}
		public String getVendor_name() {
			return vendor_name;
		}
		public void setVendor_name(String vendor_name) {
			this.vendor_name = vendor_name;
		}
		public String getOnline_time() {
			return online_time;
		}
		public void setOnline_time(String online_time) {
			this.online_time = online_time;
		}
		public String getPhone_time() {
			return phone_time;
		}
		public void setPhone_time(String phone_time) {
			this.phone_time = phone_time;
		}
		
	}
	
}
