package com.jalsalia.sdk.middleware.model;

/**
 * 品牌预告
 */
public class NewPreBrandResult {

	public java.util.ArrayList<NewPreViewResult> data;
}
