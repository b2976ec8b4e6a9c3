package com.jalsalia.sdk.viplog.param;

/**
 * 推送点击: 上传时直接 GET push_url
 * 字段名即上传的参数名(Get_DB_Strategy 按 public 字段转 json)
 */
public class PushParam {
	public String push_url;
}
