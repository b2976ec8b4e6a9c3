package com.jalsalia.sdk.viplog.param;

/**
 * 异常日志(mobile.error.logger, POST)
 * 字段名即上传的参数名(Get_DB_Strategy 按 public 字段转 json)
 */
public class LExceptionParam {
	public String stack_trace;
	public String exception_type;
	public String event_time;
	public String mid;
	public String userid;
	public String session_id;
}
