package com.jalsalia.sdk.middleware.param;

public class AdvertiParam extends BaseParam {

	private String advt_type;

	public String getAdvt_type() {
		return advt_type;
	}

	private String width;

	public String getWidth() {
		return width;
	}

	private String height;

	public String getHeight() {
		return height;
	}

	private String client_type;

	public String getClient_type() {
		return client_type;
	}

	private String client_version;

	public String getClient_version() {
		return client_version;
	}
}
