/*
 * Request parameters pairing a user token with a guest token. The overridden accessors keep the
 * user token in this class's own field, leaving BaseParam's copy untouched.
 */
package com.jalsalia.sdk.middleware.param;

public class CartMergeParam extends BaseParam {
	private String user_token;
	private String guest_token;

	@Override
	public String getUser_token() {
		return user_token;
	}

	@Override
	public void setUser_token(String user_token) {
		this.user_token = user_token;
	}

	public String getGuest_token() {
		return guest_token;
	}

	public void setGuest_token(String guest_token) {
		this.guest_token = guest_token;
	}
}
