/*
 * Adds a public app_type string, with a getter and setter, to the fields of BaseParam.
 */
package com.jalsalia.sdk.middleware.param;

public class PayChannelParam extends BaseParam {

    //==app类型
    public String app_type;

    public String getApp_type() {
        return app_type;
    }

    public void setApp_type(String app_type) {
        this.app_type = app_type;
    }
}
