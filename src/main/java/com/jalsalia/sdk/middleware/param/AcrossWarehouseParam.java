/*
 * Request parameters that add only a client type string to the common fields inherited from
 * BaseParam.
 */
package com.jalsalia.sdk.middleware.param;

public class AcrossWarehouseParam extends BaseParam {
	private String client_type;
	public String getClient_type() {
		return client_type;
	}
	public void setClient_type(String client_type) {
		this.client_type = client_type;
	}
}
