package com.synerel.vf.android.usercenter.api.model;

/**
 * 用户基本信息
 */
public class User {

    public String nickname;

    public String bindmobile;

    public String salt;

    /** 0: no pay password yet, 1: set */
    public int setPassword;

    public String getNickName() {
        return nickname;
    }

    public void setSetPassword(int setPassword) {
        this.setPassword = setPassword;
    }
}
