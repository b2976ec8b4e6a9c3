package com.synerel.vf.android.usercenter.session.event;

/**
 * 登录后的账号状态事件, 如有现金贷页面 (HAS_XJDURL_KEY)
 */
public class SessionStatus extends SessionBase {

    public static final String HAS_XJDURL_KEY = "has xjdurl";

    public final String status;

    public SessionStatus(String status) {
        this.status = status;
    }
}
