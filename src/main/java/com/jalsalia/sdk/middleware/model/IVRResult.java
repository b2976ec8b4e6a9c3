package com.jalsalia.sdk.middleware.model;

/**
 * 银行卡校验
 */
public class IVRResult {

	public int code;
	public String msg;
}
