/*
 * Carries the reply of checkNumber: a userToken, a verrfy value and a checkMobileToken, all public
 * strings read directly.
 */
package com.synerel.vf.android.usercenter.api.model;

/**
 * 校验验证码返回
 */
public class CheckNum {

    public String userToken;

    public String verrfy;

    public String checkMobileToken;

    @Override
    public String toString() {
        return "CheckNum{" +
                "userToken='" + userToken + '\'' +
                ", verrfy='" + verrfy + '\'' +
                ", checkMobileToken='" + checkMobileToken + '\'' +
                '}';
    }
}
