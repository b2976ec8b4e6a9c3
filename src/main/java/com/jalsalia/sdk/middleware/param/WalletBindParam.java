package com.jalsalia.sdk.middleware.param;

public class WalletBindParam extends BaseParam {

	private String old_mobile;

	public String getOld_mobile() {
		return old_mobile;
	}

	public void setOld_mobile(String old_mobile) {
		this.old_mobile = old_mobile;
	}

	private String new_mobile;

	public String getNew_mobile() {
		return new_mobile;
	}

	public void setNew_mobile(String new_mobile) {
		this.new_mobile = new_mobile;
	}

	private String password;

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
