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
	private String user_scret;

	public String getUser_token() {
		return user_token;
	}

	public void setUser_token(String user_token) {
		this.user_token = user_token;
	}

	public String getUser_scret() {
		return user_scret;
	}

	public void setUser_scret(String user_scret) {
		this.user_scret = user_scret;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (!(o instanceof TempTokenResult))
			return false;

		TempTokenResult that = (TempTokenResult) o;

		return !(user_scret != null ? !user_scret.equals(that.user_scret)
				: that.user_scret != null)
				&& !(user_token != null ? !user_token.equals(that.user_token)
						: that.user_token != null);

	}

	@Override
	public int hashCode() {
		int result = user_token != null ? user_token.hashCode() : 0;
		result = 31 * result + (user_scret != null ? user_scret.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "TempTokenResult{" + "user_token='" + user_token + '\''
				+ ", user_secret='" + user_scret + '\'' + '}';
	}
}
