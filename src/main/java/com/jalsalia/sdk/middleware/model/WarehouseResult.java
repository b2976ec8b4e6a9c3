package com.jalsalia.sdk.middleware.model;

/**
 * 地区对应的仓库
 */
public class WarehouseResult {

	public String warehouse;

	public String getWarehouse() {
		return warehouse;
	}
}
