package com.jalsalia.sdk.middleware.param;

public class NewBrandParam extends BaseParam {

	private String menu_id;

	public String getMenu_id() {
		return menu_id;
	}

	public void setMenu_id(String menu_id) {
		this.menu_id = menu_id;
	}

	private String child_menu_id;

	public String getChild_menu_id() {
		return child_menu_id;
	}

	public void setChild_menu_id(String child_menu_id) {
		this.child_menu_id = child_menu_id;
	}

	private String user_id;

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	private String area_id;

	public String getArea_id() {
		return area_id;
	}

	public void setArea_id(String area_id) {
		this.area_id = area_id;
	}

	private String is_brand_search;

	public String getIs_brand_search() {
		return is_brand_search;
	}

	public void setIs_brand_search(String is_brand_search) {
		this.is_brand_search = is_brand_search;
	}
}
