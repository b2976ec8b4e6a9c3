package com.jalsalia.sdk.middleware.model;

/**
 * 留言的结果
 */
public class MessageResult {

	public int code;
	public String msg;
	public String message_id;
}
