package com.jalsalia.sdk.viplog.param.auto;

/**
 * 自动启动日志(mobile.startup.auto.logger)
 * 字段名即上传的参数名(Get_DB_Strategy 按 public 字段转 json)
 */
public class ClientMonitor {
	public String session_id;
	public String mid;
	public String startup_time;
	public String startup_method;
	public String app_name;
	public String app_version;
	public String app_channel;
	public String campaign_id;
	public String os;
	public String os_version;
	public String model;
	public String resolution;
	public String latitude;
	public String longitude;
	public String warehouse;
	public String service_provider;
	public String network;
	public String user_id;
	public String login_name;
	public String province;
	public String ip;
	public String device_token;
}
