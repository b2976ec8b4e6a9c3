/*
 * Serializable reply with an int code, which defaults to 0, and a DomainListResult data object
 * that is null until set.
 */
package com.jalsalia.sdk.middleware.model;

import java.io.Serializable;

/**
 * 站点路由
 */
public class HostRouterResult implements Serializable
{

	private int code;
	
	private DomainListResult data;

	public int getCode()
	{
		return code;
	}

	public void setCode(int code)
	{
		this.code = code;
	}

	public DomainListResult getData()
	{
		return data;
	}

	public void setData(DomainListResult data)
	{
		this.data = data;
	}
	
}
