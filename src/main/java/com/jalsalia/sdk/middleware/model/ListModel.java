/*
 * Generic holder of a title, flags and a T array, all in public fields.
 */
package com.jalsalia.sdk.middleware.model;

public class ListModel<T>
{
	public String title;
	public String isSelling;
	public String hasDetail;
	public T[] model;
	public boolean isTitle = false;
	public boolean isRecommend = false;
	public int groupIndex;
}
