package com.jalsalia.sdk.middleware.model;

/**
 * 支付宝的授权信息
 */
public class AlipayAccessTokenResult {

	public String access_token;
	public String trd_uid;
}
