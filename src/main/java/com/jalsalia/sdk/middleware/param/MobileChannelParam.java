/*
 * Request parameters adding a client type and a version code, both strings, to the common
 * BaseParam fields.
 */
package com.jalsalia.sdk.middleware.param;

public class MobileChannelParam extends BaseParam {
	private String clientType;
	private String verCode;

	public String getClientType() {
		return clientType;
	}

	public void setClientType(String clientType) {
		this.clientType = clientType;
	}

	public String getVerCode() {
		return verCode;
	}

	public void setVerCode(String verCode) {
		this.verCode = verCode;
	}
}
