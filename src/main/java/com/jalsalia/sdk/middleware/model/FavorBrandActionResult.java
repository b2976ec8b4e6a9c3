/*
 * Records the result of a brand favor action as a brand_sn and a status, both Strings in
 * package-private fields.
 */
package com.jalsalia.sdk.middleware.model;

public class FavorBrandActionResult
{
	String brand_sn;
	String status;

	public String getBrand_sn() {
		return brand_sn;
	}

	public void setBrand_sn(String brand_sn) {
		this.brand_sn = brand_sn;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
