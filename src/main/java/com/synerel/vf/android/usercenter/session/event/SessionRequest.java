package com.synerel.vf.android.usercenter.session.event;

/**
 * 会话请求事件, 如 "reset success" (payload 为手机号)
 */
public class SessionRequest extends SessionBase {

    public String header;

    public String payload;

    public SessionRequest(String header) {
        this.header = header;
    }

    public SessionRequest withPayload(String payload) {
        this.payload = payload;
        return this;
    }
}
