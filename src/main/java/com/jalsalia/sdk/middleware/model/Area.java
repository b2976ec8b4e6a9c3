package com.jalsalia.sdk.middleware.model;

/**
 * 地区选择的一项
 */
public class Area {

	public String id;
	public String name;
}
