package com.jalsalia.sdk.middleware.param;

public class FavourablesParam extends BaseParam {

	private String favourable_code;

	public String getFavourable_code() {
		return favourable_code;
	}

	public void setFavourable_code(String favourable_code) {
		this.favourable_code = favourable_code;
	}

	private String login_id;

	public String getLogin_id() {
		return login_id;
	}

	public void setLogin_id(String login_id) {
		this.login_id = login_id;
	}
}
