package com.synerel.vf.android.usercenter.api.model;

/**
 * 用户标签: shown as an icon or a message, with a link
 */
public class UserLabel {

    private int type;

    private String icon;

    private String message;

    private String url;

    public int getType() {
        return type;
    }

    public String getIcon() {
        return icon;
    }

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }
}
