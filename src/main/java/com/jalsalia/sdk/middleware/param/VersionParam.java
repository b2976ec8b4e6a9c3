/*
 * Holds a client name, an app version, a network state and an OS string, all as public fields with
 * getters and setters. getOs ignores the stored os and reports the device's Android API level.
 */
package com.jalsalia.sdk.middleware.param;

import android.os.Build;

public class VersionParam extends BaseParam{

	/**
	 * 客户端名称。'android'-安卓，'iphone'-苹果，'wap'-wap
	 */
	public String client;
	
	public String app_version;
	
	/**
	 * 网络状况。'3g', 'wifi', '2g','4g','unknow'
	 */
	public String net_condiction;
	
	/**
	 * 安卓版本型号
	 */
	public String os;

	/**
	 * Reads and writes the field named client, despite the client_type accessor names.
	 */
	public String getClient_type() {
		return client;
	}

	public void setClient_type(String client_type) {
		this.client = client_type;
	}

	public String getApp_version() {
		return app_version;
	}

	public void setApp_version(String app_version) {
		this.app_version = app_version;
	}

	public String getNet_condiction() {
		return net_condiction;
	}

	public void setNet_condiction(String net_condiction) {
		this.net_condiction = net_condiction;
	}

	public String getOs() {
		// Returns the running device's API level as text, e.g. "28", whatever setOs stored.
		return String.valueOf(Build.VERSION.SDK_INT);
	}

	public void setOs(String os) {
		this.os = os;
	}
	
}
