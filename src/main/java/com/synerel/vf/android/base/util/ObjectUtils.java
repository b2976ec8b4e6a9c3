package com.synerel.vf.android.base.util;

public class ObjectUtils {

    public static boolean isNull(Object object) {
        return object == null;
    }
}
