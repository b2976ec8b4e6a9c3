package com.jalsalia.sdk.util;

import android.util.Log;

/**
 * SDK 日志, tag 为调用者的类或字符串
 */
public class MyLog {

	private static String tag(Object tag) {
		return tag instanceof Class ? ((Class<?>) tag).getSimpleName() : String.valueOf(tag);
	}

	public static void debug(Object tag, String msg) {
		if (SdkConfig.self().isDebug()) {
			Log.d(tag(tag), String.valueOf(msg));
		}
	}

	public static void info(Object tag, String msg) {
		if (SdkConfig.self().isDebug()) {
			Log.i(tag(tag), String.valueOf(msg));
		}
	}

	public static void error(Object tag, String msg) {
		Log.e(tag(tag), String.valueOf(msg));
	}
}
