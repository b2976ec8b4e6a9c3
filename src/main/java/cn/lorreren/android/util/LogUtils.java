package cn.lorreren.android.util;

import android.util.Log;

public final class LogUtils {
	/** 调试开关：打开时输出日志和异常栈 */
	public static boolean debug = false;

	public static void log(String tag, String msg) {
		if (debug) {
			Log.d(tag, String.valueOf(msg));
		}
	}
}
