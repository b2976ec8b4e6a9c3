package com.synerel.vf.android.usercenter.session.event;

/**
 * 登录结果事件: "login success", "login with user", "login without user"
 */
public class SessionToken extends SessionBase {

    private final String token;

    public SessionToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
