package cn.lorreren.android.device;

import android.app.ActivityManager;
import android.content.Context;

import cn.lorreren.android.util.LogUtils;

import java.util.List;

/** 前台应用的进程名 */
public final class ForegroundAppReader {

	public static String getForegroundApp(Context context) {
		try {
			ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
			if (processes != null) {
				for (ActivityManager.RunningAppProcessInfo process : processes) {
					if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
						return process.processName;
					}
				}
			}
		} catch (Exception e) {
			LogUtils.log("ForegroundAppReader", "前台应用获取异常！");
		}
		return "";
	}
}
