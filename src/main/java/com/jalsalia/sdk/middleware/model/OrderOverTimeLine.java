/*
 * One Serializable timeline entry holding time, user and remark, all Strings.
 */
package com.jalsalia.sdk.middleware.model;

import java.io.Serializable;

public class OrderOverTimeLine implements Serializable
{
	public String time;
	public String user;
	public String remark;
}
