package com.synerel.vf.android.base.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class StringUtils {

    public static boolean isEmpty(Object value) {
        return value == null || value.toString().trim().length() == 0;
    }

    /** 11-digit mobile number starting with 1. */
    public static boolean isInvalidPhone(String phone) {
        return phone == null || !phone.trim().matches("1\\d{10}");
    }

    /** 13812345678 -> 138****5678 */
    public static String formatMobile(String mobile) {
        if (mobile == null || mobile.length() < 11) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }

    public static boolean isNotEmpty(Object value) {
        return !isEmpty(value);
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getAppVersion(Context context) {
        return getVersionName(context);
    }

    public static String getMarsCid(Context context) {
        return new DeviceIdProvider(context).getDeviceId().toString();
    }

    /** The app's parameters appended to a page URL. */
    public static String buildWebUrl(Context context, String url, String appName, String extra) {
        String params = "app_name=" + appName + "&net=" + NetworkUtils.getNetworkType(context)
                + "&source=app&app_version=" + getAppVersion(context)
                + "&client=android&mars_cid=" + getMarsCid(context)
                + (isEmpty(extra) ? "" : "&" + extra);
        return url + (url.contains("?") ? "&" : "?") + params;
    }

    public static String appendParams(Context context, String url, String appId, String secret) {
        return buildWebUrl(context, url, appId, isEmpty(secret) ? "" : "app_secret=" + secret);
    }

    /** True when the server's version is not newer than the installed one. */
    public static boolean isLatestVersion(String serverVersion) {
        return compareVersion(serverVersion, getVersionName(com.synerel.vf.android.WalletApplication.getInstance())) <= 0;
    }

    static int compareVersion(String a, String b) {
        String[] x = a == null ? new String[0] : a.split("\\.");
        String[] y = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = part(x, i) - part(y, i);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
