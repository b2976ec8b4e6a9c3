/*
 * Holds references to four TextViews and one ImageView in public fields, with no logic.
 */
package com.jalsalia.sdk.middleware.model;

import android.widget.ImageView;
import android.widget.TextView;

public class OrderMergeView
{
	public TextView order_sn;
	public TextView buyer;
	public TextView money;
	public TextView add_time;
	public ImageView orderMergeSelect;
}
