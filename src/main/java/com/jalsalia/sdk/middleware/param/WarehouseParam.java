/*
 * Adds a request-parameter string and an int type, which defaults to 0, to BaseParam for a
 * regional warehouse request.
 */
package com.jalsalia.sdk.middleware.param;

/**
 * 地区仓
 */
public class WarehouseParam extends  BaseParam{
	
	// 请求参数
	private String  req_param;
	// 类型
	private int type;
	
	public String getReq_param() {
		return req_param;
	}
	public void setReq_param(String req_param) {
		this.req_param = req_param;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
}
