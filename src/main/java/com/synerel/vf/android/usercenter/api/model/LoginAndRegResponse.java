package com.synerel.vf.android.usercenter.api.model;

/**
 * 登录、注册接口返回 API V1
 */
public class LoginAndRegResponse {

    public String access_token;

    public String access_token_secret;
}
