package com.synerel.vf.android.base.utils;

public class MemoryUtil {

    public static long getMaxMemory() {
        return Runtime.getRuntime().maxMemory();
    }
}
