package com.jalsalia.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SDK 的配置信息(SharedPreferences)
 */
public class PreferencesUtils {

	public static final String PREFS_NAME = "jalsalia_sdk_config";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * @return String 或 Long(没有时为 0L, 调用方会拆箱)
	 */
	public static Object getValueByKey(Context context, String key, Class<?> clazz) {
		Object value = prefs(context).getAll().get(key);
		if (clazz == Long.class) {
			return value instanceof Long ? value : Long.valueOf(0L);
		}
		return value == null ? null : String.valueOf(value);
	}

	public static void addConfigInfo(Context context, String key, Object value) {
		SharedPreferences.Editor editor = prefs(context).edit();
		if (value instanceof Long) {
			editor.putLong(key, (Long) value);
		} else {
			editor.putString(key, value == null ? null : String.valueOf(value));
		}
		editor.apply();
	}
}
