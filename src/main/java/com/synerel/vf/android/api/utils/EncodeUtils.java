package com.synerel.vf.android.api.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * 账号、手机号等上送前的编码 (UTF-8 的 Base64)
 */
public class EncodeUtils {

    public static String encode(String text) throws UnsupportedEncodingException {
        return Base64.encodeToString(text.getBytes("UTF-8"), Base64.NO_WRAP);
    }

    public static String decode(String text) throws UnsupportedEncodingException {
        return new String(Base64.decode(text, Base64.NO_WRAP), "UTF-8");
    }
}
