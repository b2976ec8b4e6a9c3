package com.synerel.vf.android.base.utils;

import android.util.Log;

public class LogUtil {

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void log(String tag, String message) {
        debug(tag, message);
    }
}
