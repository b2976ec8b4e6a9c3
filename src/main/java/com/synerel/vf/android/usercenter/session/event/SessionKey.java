package com.synerel.vf.android.usercenter.session.event;

public class SessionKey extends SessionBase {

    private final String key;

    public SessionKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
