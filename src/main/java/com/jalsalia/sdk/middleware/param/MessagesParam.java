/*
 * Request parameters adding one int flag, self, which reads 0 until set.
 */
package com.jalsalia.sdk.middleware.param;

public class MessagesParam extends BaseParam{
	private int self;

	public int getSelf() {
		return self;
	}

	public void setSelf(int self) {
		this.self = self;
	}
	
}
