package com.jalsalia.sdk.middleware.model;

/**
 * 支付渠道
 */
public class PayChannelResult {

	public String channel_id;
	public String channel_name;
}
