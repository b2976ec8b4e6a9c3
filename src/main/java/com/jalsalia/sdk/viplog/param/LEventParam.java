package com.jalsalia.sdk.viplog.param;

/**
 * 用户事件日志(mobile.activityinfo.logger)
 * 字段名即上传的参数名(Get_DB_Strategy 按 public 字段转 json)
 */
public class LEventParam {
	public String activity;
	public String activity_propety;
	public String activity_starttime;
	public String activity_endtime;
	public String status;
	public String status_descrit;
	public String mid;
	public String vipruid;
	public String app_name;
	public String app_version;
	public String warehouse;
	public String location;
	public String session_id;
	public String page_id;
}
