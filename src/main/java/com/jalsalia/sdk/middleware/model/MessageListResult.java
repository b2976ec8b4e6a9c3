package com.jalsalia.sdk.middleware.model;

/**
 * 留言
 */
public class MessageListResult {

	public String message_id;
	public String title;
	public String content;
	public String add_time;
	public String reply;
}
