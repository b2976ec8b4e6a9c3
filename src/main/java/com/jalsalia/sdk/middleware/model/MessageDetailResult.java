package com.jalsalia.sdk.middleware.model;

/**
 * 留言详情
 */
public class MessageDetailResult {

	public String message_id;
	public String title;
	public String content;
	public String add_time;
	public java.util.ArrayList<MessageListResult> replies;
}
