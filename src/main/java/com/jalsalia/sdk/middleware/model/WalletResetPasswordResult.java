package com.jalsalia.sdk.middleware.model;

/**
 * 重置钱包密码的结果
 */
public class WalletResetPasswordResult {

	public int code;
	public String msg;
}
