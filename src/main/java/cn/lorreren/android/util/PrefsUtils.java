package cn.lorreren.android.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsUtils {

	/** SDK 自己的 prefs 文件：设备ID和电量信息 */
	public static SharedPreferences getSdkPrefs(Context context) {
		return getPrefs(context, "fmagent_prefs");
	}

	public static SharedPreferences getPrefs(Context context, String name) {
		return context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}
}
