package com.jalsalia.sdk.middleware.model;

/**
 * 钱包流水
 */
public class WalletGetResult {

	public String id;
	public int type;
	public String money;
	public String add_time;
	public String remark;
}
