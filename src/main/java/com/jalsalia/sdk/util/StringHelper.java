package com.jalsalia.sdk.util;

public class StringHelper {

	/** 去掉 html 标签，null 按空串处理 */
	public static String removeHtmlTag(String html) {
		return html == null ? "" : html.replaceAll("<[^>]*>", "");
	}

	public static boolean isNumeric(String str) {
		return str != null && str.matches("-?\\d+");
	}
}
