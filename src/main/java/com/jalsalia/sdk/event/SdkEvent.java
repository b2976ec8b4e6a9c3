package com.jalsalia.sdk.event;

/**
 * SDK 发往 EventBus 的事件
 */
public class SdkEvent {

	/** 用户令牌失效（服务器返回 code 11000） */
	public static class UserTokenInvalidEvent {
	}
}
