/*
 * Bundles a CheckBox, an ImageView and five TextViews as public fields that callers assign and
 * read directly, with no accessors.
 */
package com.jalsalia.sdk.middleware.model;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public class RetrunView {
	public CheckBox returnSelect;
	public ImageView img;
	public TextView name;
	public TextView brand;
	public TextView sku_num;
	public TextView price;
	public TextView reason;
}
