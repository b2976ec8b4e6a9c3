package com.jalsalia.sdk.middleware.model;

/**
 * 免注册/用户名/改密的结果
 */
public class FreeRegisterResult {

	public int code;
	public String msg;
	public String data;
}
