package com.jalsalia.sdk.middleware.model;

/**
 * 钱包是否绑定手机
 */
public class WalletResult {

	public int code;
	public String msg;
	public String is_bind;
	public String mobile;
}
