/*
 * Supplies the values that ParametersUtils.wrapWapParameters appends to a WAP page URL. Width,
 * height, area, network and user id are set by callers. app_name, source and client keep their
 * defaults because they have no setters. Warehouse, app version, mars_cid and newcustomer are not
 * stored here; they are read from SdkConfig on each call. zone_id and is_preload have accessors,
 * but wrapWapParameters does not read them.
 */
package com.jalsalia.sdk.middleware.param;

import com.jalsalia.sdk.util.SdkConfig;

/**
 * wap模板参数
 */
public class WapParam {
	/**
	 * Fields are package-private, so classes in this package can change these defaults directly
	 * even though no setter exists.
	 */
	String app_name ="shop_android";
	String zone_id;
	/**
	 * An unset width or height stays 0 and is appended as "0".
	 */
	int width;
	int height;
	String area_id;
	String net;                  //网络
	String user_id;
	String source ="app";        //==设置默认值
	String is_preload = "";
	String client="android";       //android
	public String getZone_id() {
		return zone_id;
	}
	public void setZone_id(String zone_id) {
		this.zone_id = zone_id;
	}
	public int getWidth() {
		return width;
	}
	public void setWidth(int width) {
		this.width = width;
	}
	public int getHeight() {
		return height;
	}
	public void setHeight(int height) {
		this.height = height;
	}
	public String getArea_id() {
		return area_id;
	}
	public void setArea_id(String area_id) {
		this.area_id = area_id;
	}
	public String getNet() {
		return net;
	}
	public void setNet(String net) {
		this.net = net;
	}
	public String getUser_id() {
		return user_id;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	public String getIs_preload() {
		return is_preload;
	}
	public void setIs_preload(String is_preload) {
		this.is_preload = is_preload;
	}
	public String getApp_name() {
		return app_name;
	}
	public String getSource() {
		return source;
	}
	/**
	 * Reads SdkConfig on every call, so the URL reflects the warehouse at the moment it is built.
	 */
	public  String getWarehouse()
	{
		return SdkConfig.self().getWarehouse();
	}
	
	public String getApp_version()
	{
		return SdkConfig.self().getApp_version();
	}
	public String getClient() {
		return client;
	}
	/**
	 * Returns SdkConfig's mid value under the mars_cid name that the URL uses.
	 */
	public String getMars_cid(){
		return SdkConfig.self().getMid();
	}

	public String getNewcustomer()
	{
		return SdkConfig.self().getNewcustomer();
	}
}
