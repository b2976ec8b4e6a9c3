package com.jalsalia.sdk.middleware.model;

/**
 * 是否允许跨仓
 */
public class AcrossWarehouseResult {

	public int is_open;
	public String warehouses;
}
