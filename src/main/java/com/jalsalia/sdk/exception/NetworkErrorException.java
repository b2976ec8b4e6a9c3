package com.jalsalia.sdk.exception;

/**
 * 网络请求失败(HTTP 状态码不是 200 等)
 */
public class NetworkErrorException extends Exception {

	public NetworkErrorException(String message) {
		super(message);
	}
}
