/*
 * Holds the result of a version check: two address strings, a version code kept as a String, an
 * update info string and an int update type, each private with a getter and setter.
 */
package com.jalsalia.sdk.middleware.model;

import java.io.Serializable;

/**
 * 版本检测
 */
public class VersionResult implements Serializable {

	private String official_address;  //官方网址（发布version）
	private String download_address; // 下载地址
	/**
	 * Kept as a String, so comparing versions needs parsing by the caller; plain string order
	 * would put "10" before "9".
	 */
	private String version_code; // 版本号
	private String update_info; // 更新信息json串
	private int update_type; // 更新类型

	public String getOfficial_address() {
		return official_address;
	}

	public void setOfficial_address(String official_address) {
		this.official_address = official_address;
	}

	public String getDownload_address() {
		return download_address;
	}

	public void setDownload_address(String download_address) {
		this.download_address = download_address;
	}

	public String getVersion_code() {
		return version_code;
	}

	public void setVersion_code(String version_code) {
		this.version_code = version_code;
	}

	public String getUpdate_info() {
		return update_info;
	}

	public void setUpdate_info(String update_info) {
		this.update_info = update_info;
	}

	public int getUpdate_type() {
		return update_type;
	}

	public void setUpdate_type(int update_type) {
		this.update_type = update_type;
	}

}
