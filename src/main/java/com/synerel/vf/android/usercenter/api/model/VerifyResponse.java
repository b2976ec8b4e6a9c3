package com.synerel.vf.android.usercenter.api.model;

/**
 * 获取注册验证码接口返回: the token of the code sent, or a captcha to pass first
 */
public class VerifyResponse {

    private String token;

    private String captchaPic;

    private String sessionId;

    public String getToken() {
        return token;
    }

    public String getCaptchaPic() {
        return captchaPic;
    }

    public String getSessionId() {
        return sessionId;
    }
}
