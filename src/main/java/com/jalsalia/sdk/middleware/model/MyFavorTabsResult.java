package com.jalsalia.sdk.middleware.model;

/**
 * 收藏的标签
 */
public class MyFavorTabsResult {

	public String code;
	public String msg;
	public java.util.ArrayList<String> data;
}
