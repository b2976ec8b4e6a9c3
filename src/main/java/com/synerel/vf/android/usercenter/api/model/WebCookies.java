/*
 * Holds the reply of exchangeToken: values named saturn and triton plus expire_time and expire_in,
 * all kept as strings that toString prints.
 */
package com.synerel.vf.android.usercenter.api.model;

/**
 * WebCookies
 */

public class WebCookies {

    public String saturn;

    public String triton;

    public String expire_time;

    public String expire_in;

    @Override
    public String toString() {
        return "WebCookies{" +
                "saturn='" + saturn + '\'' +
                ", triton='" + triton + '\'' +
                ", expire_time='" + expire_time + '\'' +
                ", expire_in='" + expire_in + '\'' +
                '}';
    }
}
