package com.jalsalia.sdk.middleware.param;

public class WalletGetParam extends BaseParam {

	private int type;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
