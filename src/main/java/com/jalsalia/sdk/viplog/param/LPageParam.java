package com.jalsalia.sdk.viplog.param;

/**
 * 手动页面日志(mobile.page.logger)
 * 字段名即上传的参数名(Get_DB_Strategy 按 public 字段转 json)
 */
public class LPageParam {
	public String page;
	public String page_propety;
	public String page_origin;
	public String page_start_time;
	public String page_id;
	public String status;
	public String status_descrit;
	public String mid;
	public String vipruid;
	public String app_name;
	public String app_version;
	public String warehouse;
	public String location;
	public String session_id;
}
