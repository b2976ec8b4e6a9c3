/*
 * Serializable bean holding two strings, active_no and active_msg. CartOrderActivityData keeps a
 * list of these in its active field, and nothing here checks either value.
 */
package com.jalsalia.sdk.middleware.model.cart;

import java.io.Serializable;

public class ActivityMsgInfo implements Serializable {
    private static final long serialVersionUID = 6690860939509027539L;
    private String active_no;
    private String active_msg;

    public String getActive_no() {
        return active_no;
    }

    public void setActive_no(String active_no) {
        this.active_no = active_no;
    }

    public String getActive_msg() {
        return active_msg;
    }

    public void setActive_msg(String active_msg) {
        this.active_msg = active_msg;
    }

}
