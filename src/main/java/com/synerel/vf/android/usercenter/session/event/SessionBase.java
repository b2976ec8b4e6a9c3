package com.synerel.vf.android.usercenter.session.event;

/**
 * 登录状态事件 (EventBus)
 */
public class SessionBase {
}
