/*
 * An int is_cod plus the list of OrderOverTimeLine entries.
 */
package com.jalsalia.sdk.middleware.model;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderOverViewInfo implements Serializable
{
	public int is_cod;

	public ArrayList<OrderOverTimeLine> timeline;
}
