package com.jalsalia.sdk.middleware.param;

public class MessageDetailParam extends BaseParam {

	private int message_id;

	public int getMessage_id() {
		return message_id;
	}

	public void setMessage_id(int message_id) {
		this.message_id = message_id;
	}
}
