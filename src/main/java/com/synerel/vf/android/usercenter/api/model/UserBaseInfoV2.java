/*
 * Holds the profile reply of getUserBaseInfoV2: a salt, a password-setup code, nickname, avatar, a
 * list of UserLabel, two boolean flags and one URL, each behind a plain getter and setter.
 */
package com.synerel.vf.android.usercenter.api.model;

import java.util.List;

/**
 * 获取用户基本信息接口 /user/get_user_baseinfo/v2 API Bean
 */
public class UserBaseInfoV2 {

    private String salt;
    private int setPassword ; //0未设置，1已设智能机密码，2已设手势密码
    private String nickname;
    private String avatarImg;
    /**
     * Stays null when never set, so callers must check it before iterating.
     */
    private List<UserLabel> userlabels;  //用户标签 1 增s；2新用户；3年轻客；4活跃客；5核心客；6忠诚客；7沉睡客；8回流客；9流失客

    /**
     * Both flags default to false when never set.
     */
    private boolean isOpenlicai; // 是否开通理财
    private boolean isBuyAqx; // 是否购买安全险

    private String AqxUrl;

    public String getSalt() {
        return salt;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    /**
     * Returns the raw code described on the field; no mapping to names is done here.
     */
    public int getSetPassword() {
        return setPassword;
    }

    public void setSetPassword(int setPassword) {
        this.setPassword = setPassword;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public List<UserLabel> getUserlabels() {
        return userlabels;
    }

    public void setUserlabels(List<UserLabel> userlabels) {
        this.userlabels = userlabels;
    }

    /**
     * The accessor pair drops the is prefix of the field, so as a bean property it is named
     * openlicai.
     */
    public boolean isOpenlicai() {
        return isOpenlicai;
    }

    public void setOpenlicai(boolean openlicai) {
        isOpenlicai = openlicai;
    }

    public boolean isBuyAqx() {
        return isBuyAqx;
    }

    public void setBuyAqx(boolean buyAqx) {
        isBuyAqx = buyAqx;
    }

    public String getAvatarImg() {
        return avatarImg;
    }

    public void setAvatarImg(String avatarImg) {
        this.avatarImg = avatarImg;
    }

    /**
     * Reads the AqxUrl field under the spelling AqxuRL, which toString also uses as its label.
     */
    public String getAqxuRL() {
        return AqxUrl;
    }

    public void setAqxuRL(String aqxuRL) {
        this.AqxUrl = aqxuRL;
    }

    @Override
    public String toString() {
        return "UserBaseInfoV2{" +
                "salt='" + salt + '\'' +
                ", setPassword=" + setPassword +
                ", nickname='" + nickname + '\'' +
                ", avatarImg='" + avatarImg + '\'' +
                ", userlabels=" + userlabels +
                ", isOpenlicai=" + isOpenlicai +
                ", isBuyAqx=" + isBuyAqx +
                ", AqxuRL='" + AqxUrl + '\'' +
                '}';
    }
}
