package com.jalsalia.sdk.middleware.model;

/**
 * 身份证校验/状态
 */
public class IDCardResult {

	public int code;
	public String msg;
	public String status;
}
