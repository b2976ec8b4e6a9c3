package com.jalsalia.sdk.middleware.model;

/**
 * 用户令牌失效时的返回（code 11000）
 */
public class UserTokenInvalidResult {

	public String code;

	public String getCode() {
		return code;
	}
}
