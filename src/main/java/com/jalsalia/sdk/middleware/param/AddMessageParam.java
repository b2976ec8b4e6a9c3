package com.jalsalia.sdk.middleware.param;

public class AddMessageParam extends BaseParam {

	private String content;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	private String title;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	private String userName;

	public String getUserName() {
		return userName;
	}

	private String deviceName;

	public String getDeviceName() {
		return deviceName;
	}

	private String systemVersion;

	public String getSystemVersion() {
		return systemVersion;
	}

	private String softVersion;

	public String getSoftVersion() {
		return softVersion;
	}

	private String networkType;

	public String getNetworkType() {
		return networkType;
	}
}
