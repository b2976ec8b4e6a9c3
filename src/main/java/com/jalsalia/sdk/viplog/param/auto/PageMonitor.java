package com.jalsalia.sdk.viplog.param.auto;

/**
 * 自动页面日志(mobile.page.auto.logger)
 * 字段名即上传的参数名(Get_DB_Strategy 按 public 字段转 json)
 */
public class PageMonitor {
	public String mid;
	public String session_id;
	public String page_start_time;
	public String page_name;
	public String page_id;
	public String page_param;
	public String app_name;
	public String app_version;
	public String user_id;
	public String login_name;
	public String warehouse;
	public String province;
}
