/*
 * Extends BaseResult with a user token and secret pair. equals and hashCode are defined over
 * exactly these two fields, so any state inherited from BaseResult takes no part in equality.
 */
package com.jalsalia.sdk.middleware.model;

/**
 * 获取新旧接口的token和密钥
 */
public class TempTokenResult extends BaseResult {

	/*
	 * 旧接口token
	 */
	private String user_token;
	/*
	 * 旧接口密钥
	 */
	private String user_secret;

	public String getUser_token() {
		return user_token;
	}

	public void setUser_token(String user_token) {
		this.user_token = user_token;
	}

	public String getUser_scret() {
		return user_secret;
	}

	public void setUser_scret(String user_secret) {
		this.user_secret = user_secret;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (!(o instanceof TempTokenResult))
			return false;

		TempTokenResult that = (TempTokenResult) o;

		// Each ternary is true when the two values differ, with two nulls counted as equal, so the
		// result is true only when both secret and token match.
		return !(user_secret != null ? !user_secret.equals(that.user_secret)
				: that.user_secret != null)
				&& !(user_token != null ? !user_token.equals(that.user_token)
						: that.user_token != null);

	}

	@Override
	public int hashCode() {
		// Uses 0 for a null field, so two nulls hash to 0, and objects that are equal under equals
		// always get the same hash.
		int result = user_token != null ? user_token.hashCode() : 0;
		result = 31 * result + (user_secret != null ? user_secret.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "TempTokenResult{" + "user_token='" + user_token + '\''
				+ ", user_secret='" + user_secret + '\'' + '}';
	}
}
