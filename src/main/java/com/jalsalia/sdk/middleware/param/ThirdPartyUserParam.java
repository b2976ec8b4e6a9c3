/*
 * Extends UserParam with a third-party type code, such as "1", and the user's unique id at that
 * party, both strings.
 */
package com.jalsalia.sdk.middleware.param;

public class ThirdPartyUserParam extends UserParam {
	
	/**
	 * 第三方的类型:1-微信
	 */
	private String thirdparty;
	
	/**
	 * 第三方的唯一标识
	 */
	private String trd_uid;

	public String getThirdparty() {
		return thirdparty;
	}

	public void setThirdparty(String thirdparty) {
		this.thirdparty = thirdparty;
	}

	public String getTrd_uid() {
		return trd_uid;
	}

	public void setTrd_uid(String trd_uid) {
		this.trd_uid = trd_uid;
	}
	
	

}
