package com.jalsalia.sdk.middleware.model;

/**
 * 获取短信验证码的结果
 */
public class WalletGetVerifyCodeResult {

	public int code;
	public String msg;
}
