/*
 * Holds the reply to a product favor action: code, msg and a plain-string data, plus a pms group
 * (status, msg, PmsData) and bind and limit values with a limit message. There is no logic; each
 * accessor reads or writes one field.
 */
package com.jalsalia.sdk.middleware.model;

public class FavorProductActionResult extends BaseResult
{
	private String code;
	/**
	 * Here data is a single String, not a nested object as in CouponStatusResult.
	 */
	private String data;
	private String msg;
	
	private String pms_status;
	private String pms_msg;
	/**
	 * These three fields are package-private, so classes in this package can bypass the setters.
	 */
	String bind;
	String limit;
	String limit_msg;
	private PmsData pms_data;

	public String getLimit_msg() {
		return limit_msg;
	}

	public void setLimit_msg(String limit_msg) {
		this.limit_msg = limit_msg;
	}

	public String getLimit() {
		return limit;
	}

	public void setLimit(String limit) {
		this.limit = limit;
	}

	public String getBind() {
		return bind;
	}

	public void setBind(String bind) {
		this.bind = bind;
	}

	public String getPms_msg() {
		return pms_msg;
	}

	public void setPms_msg(String pms_msg) {
		this.pms_msg = pms_msg;
	}

	public String getPms_status() {
		return pms_status;
	}

	public void setPms_status(String pms_status) {
		this.pms_status = pms_status;
	}

	public PmsData getPms_data() {
		return pms_data;
	}

	public void setPms_data(PmsData pms_data) {
		this.pms_data = pms_data;
	}

	public String getCode()
	{
		return code;
	}

	public void setCode(String code)
	{
		this.code = code;
	}

	public String getMsg()
	{
		return msg;
	}

	public void setMsg(String msg)
	{
		this.msg = msg;
	}

	public String getData()
	{
		return data;
	}

	public void setData(String data)
	{
		this.data = data;
	}

	
}
