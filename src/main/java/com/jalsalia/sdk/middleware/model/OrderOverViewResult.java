/*
 * Top of the order overview: a list of OrderOverFlag and one OrderOverViewInfo.
 */
package com.jalsalia.sdk.middleware.model;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderOverViewResult implements Serializable
{
	public ArrayList<OrderOverFlag> flag;

	public OrderOverViewInfo info;
}
