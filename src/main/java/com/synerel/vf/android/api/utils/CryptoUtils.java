package com.synerel.vf.android.api.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 密码上送前的变换: encrypt/encode 为登录密码 (SHA-256), digest 为散列 (MD5), 均为小写十六进制.
 */
public class CryptoUtils {

    public static String encrypt(byte[] data) {
        return hex("SHA-256", data);
    }

    public static String encode(byte[] data) {
        return encrypt(data);
    }

    public static String digest(byte[] data) {
        return hex("MD5", data);
    }

    private static String hex(String algorithm, byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(data)) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
