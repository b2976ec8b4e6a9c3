package com.jalsalia.sdk.viplog.param;

import android.os.Build;

/**
 * 启动日志(mobile.clientbaseinfo.logger)
 * 字段名即上传的参数名(Get_DB_Strategy 按 public 字段转 json)
 */
public class LClientParam {
	public String app_create_time;
	public String app_name;
	public String app_version;
	public String screen_resolution;
	public String campain_id;
	public String source_channel;
	public String apn;
	public String service_providers;
	public String location;
	public String session_id;
	public String longitude;
	public String latitude;
	public String warehouse;
	public String app_source;
	public String mid;
	public String device_token;
	public String imei;
	public String vipruid;
	public String start_from;
	public String opsystem = "android";
	public String opsystem_version = Build.VERSION.RELEASE;
	public String phone_model = Build.MODEL;
}
