package cn.lorreren.android.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public final class AndroidUtils {

	public static boolean hasPermission(Context context, String permission) {
		return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
	}

	public static boolean isSdkAtLeast(int sdk) {
		return Build.VERSION.SDK_INT >= sdk;
	}
}
