package com.jalsalia.sdk.middleware.model;

/**
 * 礼品卡张数
 */
public class NewGiftResult {

	public int code;
	public int num;
}
