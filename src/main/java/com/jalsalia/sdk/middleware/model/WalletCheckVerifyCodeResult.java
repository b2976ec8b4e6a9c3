package com.jalsalia.sdk.middleware.model;

/**
 * 校验短信验证码的结果
 */
public class WalletCheckVerifyCodeResult {

	public int code;
	public String msg;
}
