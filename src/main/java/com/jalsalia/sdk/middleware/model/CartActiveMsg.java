/*
 * Holds one cart promotion message as a pair of strings: an active number and its text.
 */
package com.jalsalia.sdk.middleware.model;

public class CartActiveMsg extends BaseResult {

	
	private String active_no;
	private String active_msg;
	public String getActive_no() {
		return active_no;
	}
	public void setActive_no(String active_no) {
		this.active_no = active_no;
	}
	public String getActive_msg() {
		return active_msg;
	}
	public void setActive_msg(String active_msg) {
		this.active_msg = active_msg;
	}
	
}
