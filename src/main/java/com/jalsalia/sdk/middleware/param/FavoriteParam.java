/*
 * Request parameters adding an ids string, a login id and a product id to the common BaseParam
 * fields. The product id is an int and reads 0 until set.
 */
package com.jalsalia.sdk.middleware.param;

public class FavoriteParam extends BaseParam{
	private String ids;
	private String login_id;
	private int product_id;

	public String getIds() {
		return ids;
	}

	public void setIds(String ids) {
		this.ids = ids;
	}

	public String getLogin_id() {
		return login_id;
	}

	public void setLogin_id(String login_id) {
		this.login_id = login_id;
	}

	public int getProduct_id() {
		return product_id;
	}

	public void setProduct_id(int product_id) {
		this.product_id = product_id;
	}
	
}
