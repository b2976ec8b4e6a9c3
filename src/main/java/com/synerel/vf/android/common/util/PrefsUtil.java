/*
 * Reads and writes single values in one private SharedPreferences file named after the package.
 * Writers use the given context and commit synchronously, while both getString overloads go
 * through the application instance, so the Context passed there is unused. The static prefs field
 * is reassigned on every call and carries nothing between calls.
 */
package com.synerel.vf.android.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.synerel.vf.android.WalletApplication;
import com.synerel.vf.android.base.utils.StringUtils;

/**
 * SharedPreferences 辅助类
 */
public class PrefsUtil {
    private static SharedPreferences prefs;
    private static Gson gson = new Gson();

    /**
     * Empty values are not written, so they cannot clear a key; remove does that. Key and value
     * are trimmed, so " a " is stored under "a" and must be read back with the trimmed key.
     */
    public static void putString(Context ctx, String key, String value) {
        if (!StringUtils.isEmpty(value)) {
            prefs = ctx.getSharedPreferences(
                    ctx.getPackageName(), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key.trim(), value.trim());
            editor.commit();
        }
    }

    public static void putBoolean(Context ctx, String key, boolean value) {
        if (StringUtils.isNotEmpty(value)) {
            prefs = ctx.getSharedPreferences(
                    ctx.getPackageName(), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(key, value);
            editor.commit();
        }
    }

    /**
     * Returns an empty string, not null, for a missing key.
     */
    public static String getString(Context ctx, String key) {
        prefs = WalletApplication.getInstance().getSharedPreferences(
                WalletApplication.getInstance().getPackageName(), Context.MODE_PRIVATE);
        if (prefs != null) {
            return prefs.getString(key, "");
        }
        return null;
    }

    public static String getString(String key) {
        prefs = WalletApplication.getInstance().getSharedPreferences(
                WalletApplication.getInstance().getPackageName(), Context.MODE_PRIVATE);
        if (prefs != null) {
            return prefs.getString(key, "");
        }
        return null;
    }

    /**
     * Returns false rather than defValue when the key is empty; defValue applies only to a key
     * that is absent.
     */
    public static boolean getBoolean(Context context, String key, boolean defValue) {
        boolean isTrue = false;
        if (StringUtils.isNotEmpty(key)) {
            prefs = context.getSharedPreferences(
                    context.getPackageName(), Context.MODE_PRIVATE);
            if (prefs != null) {
                isTrue = prefs.getBoolean(key, defValue);
            }
        }
        return isTrue;
    }

    public static boolean remove(Context ctx, String key) {
        prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        // Returns whether the commit succeeded.
        return prefs.edit().remove(key).commit();
    }

}
