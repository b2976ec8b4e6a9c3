package com.synerel.vf.android.base.utils;

public class Logger {

    public static void log(String message) {
        LogUtil.debug("Logger", message);
    }
}
