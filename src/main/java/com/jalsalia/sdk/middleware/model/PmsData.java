package com.jalsalia.sdk.middleware.model;

/**
 * 收藏送的优惠
 */
public class PmsData {

	public String pms_id;
	public String money;
}
