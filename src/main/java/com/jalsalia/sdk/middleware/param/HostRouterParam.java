package com.jalsalia.sdk.middleware.param;

public class HostRouterParam extends BaseParam {

	private int version;

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}
}
