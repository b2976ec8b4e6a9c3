/*
 * Request parameters adding a sell-time-to string and a brand id string to the common BaseParam
 * fields.
 */
package com.jalsalia.sdk.middleware.param;

public class CustomPhoneParam extends BaseParam {
	private String sell_time_to;
	private String brand_id;

	public String getSell_time_to() {
		return sell_time_to;
	}

	public void setSell_time_to(String sell_time_to) {
		this.sell_time_to = sell_time_to;
	}

	public String getBrand_id() {
		return brand_id;
	}

	public void setBrand_id(String brand_id) {
		this.brand_id = brand_id;
	}
}
