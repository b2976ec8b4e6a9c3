package com.synerel.vf.android.base.utils;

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
}
