package com.jalsalia.sdk.middleware.param;

public class ProductActivityItemParam extends ProductActivityParam {

	private String itemid;

	public String getItemid() {
		return itemid;
	}
}
