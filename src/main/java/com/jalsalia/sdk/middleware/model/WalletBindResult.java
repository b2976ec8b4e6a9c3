package com.jalsalia.sdk.middleware.model;

/**
 * 绑定钱包手机的结果
 */
public class WalletBindResult {

	public int code;
	public String msg;
}
