package com.jalsalia.sdk.middleware.param;

public class FavourablesListParam extends BaseParam {

	private String login_id;

	public String getLogin_id() {
		return login_id;
	}

	public void setLogin_id(String login_id) {
		this.login_id = login_id;
	}
}
