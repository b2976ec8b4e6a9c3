/*
 * Adds one mobile number string, with a getter and setter, to BaseParam.
 */
package com.jalsalia.sdk.middleware.param;

public class WalletCodeParam extends BaseParam {

    private String mobile_num;

    public String getMobile_num() {
        return mobile_num;
    }

    public void setMobile_num(String mobile_num) {
        this.mobile_num = mobile_num;
    }
}
