/*
 * Request parameters adding nine string fields to the BaseParam fields: zone id, width, height,
 * area id, net, user id, preload flag, channel and service provider.
 */
package com.jalsalia.sdk.middleware.param;

public class NewAdvertiParam extends BaseParam{
	private String zone_id;
	/**
	 * Width and height are kept as strings, so no numeric check happens here; whatever text the
	 * caller sets is what the getters return.
	 */
	private String width;
	private String height;
	private String area_id;
	private String net;
	private String user_id;
	/**
	 * The preload flag is a String rather than a boolean, so its accepted values are left to the
	 * caller and the receiving side.
	 */
	private String is_preload;
	private String channel;
	private String service_provider;
	
	public String getZone_id() {
		return zone_id;
	}
	public void setZone_id(String zone_id) {
		this.zone_id = zone_id;
	}
	public String getWidth() {
		return width;
	}
	public void setWidth(String width) {
		this.width = width;
	}
	public String getHeight() {
		return height;
	}
	public void setHeight(String height) {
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
	public String getChannel() {
		return channel;
	}
	public void setChannel(String channel) {
		this.channel = channel;
	}
	public String getService_provider() {
		return service_provider;
	}
	public void setService_provider(String service_provider) {
		this.service_provider = service_provider;
	}	
}
