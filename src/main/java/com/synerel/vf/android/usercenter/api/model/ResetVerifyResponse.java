/*
 * Holds the token and verify strings returned by getResetVerificationCode, the same two fields
 * that ModifyPhoneCode carries.
 */
package com.synerel.vf.android.usercenter.api.model;

/**
 * 获取重置密码验证码接口返回
 *
 */
public class ResetVerifyResponse {

    public String token;

    public String verify;

    @Override
    public String toString() {
        return "ResetVerifyResponse{" +
                "token='" + token + '\'' +
                ", verify='" + verify + '\'' +
                '}';
    }
}
