/*
 * Adds a user token whose getter overrides BaseParam's, so ParametersUtils reads it.
 */
package com.jalsalia.sdk.middleware.param;

public class WalletParam extends BaseParam{


	private  String user_token;
	
	public String getUser_token() {
		return user_token;
	}
	public void setUser_token(String user_token) {
		this.user_token = user_token;
	}
	
	
}
