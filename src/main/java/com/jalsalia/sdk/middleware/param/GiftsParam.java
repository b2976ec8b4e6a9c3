/*
 * Request parameters holding a single favourable code string beside the inherited BaseParam
 * fields.
 */
package com.jalsalia.sdk.middleware.param;

public class GiftsParam extends BaseParam{
	private String favourable_code;

	public String getFavourable_code() {
		return favourable_code;
	}

	public void setFavourable_code(String favourable_code) {
		this.favourable_code = favourable_code;
	}
	
}
