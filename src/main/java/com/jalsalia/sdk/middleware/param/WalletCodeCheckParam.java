/*
 * Adds a mobile number and a verification code, both strings with plain getters and setters, to
 * BaseParam.
 */
package com.jalsalia.sdk.middleware.param;

public class WalletCodeCheckParam extends BaseParam {

    private String mobile_num;

    private String veriCode;

    public String getMobile_num() {
        return mobile_num;
    }

    public void setMobile_num(String mobile_num) {
        this.mobile_num = mobile_num;
    }

    public String getVeriCode() {
        return veriCode;
    }

    public void setVeriCode(String veriCode) {
        this.veriCode = veriCode;
    }
}
