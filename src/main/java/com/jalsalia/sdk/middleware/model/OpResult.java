package com.jalsalia.sdk.middleware.model;

/**
 * 操作结果
 */
public class OpResult {

	public int code;
	public String msg;
}
