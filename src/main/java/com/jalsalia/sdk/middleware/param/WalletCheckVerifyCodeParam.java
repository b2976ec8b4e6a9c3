/*
 * Holds a mobile number, an activity code and a verification code as strings on top of BaseParam,
 * each with a plain getter and setter. Each stays null until set.
 */
package com.jalsalia.sdk.middleware.param;

public class WalletCheckVerifyCodeParam extends BaseParam {

    private String mobile_num;

    private String activity_code;

    private String verify_code;

    public String getMobile_num() {
        return mobile_num;
    }

    public void setMobile_num(String mobile_num) {
        this.mobile_num = mobile_num;
    }

    public String getActivity_code() {
        return activity_code;
    }

    public void setActivity_code(String activity_code) {
        this.activity_code = activity_code;
    }

    public String getVerify_code() {
        return verify_code;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }
}
