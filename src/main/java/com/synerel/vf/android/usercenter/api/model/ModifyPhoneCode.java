/*
 * Holds the token and verify strings returned by the phone-code calls and by
 * setWalletPasswordVerify and resetWalletPasswordVerify.
 */
package com.synerel.vf.android.usercenter.api.model;

/**
 * 获取更换手机验证码返回
 *
 */
public class ModifyPhoneCode {
    public String token;

    public String verify;

    @Override
    public String toString() {
        return "ModifyPhoneCode{" +
                "token='" + token + '\'' +
                ", verify='" + verify + '\'' +
                '}';
    }
}
