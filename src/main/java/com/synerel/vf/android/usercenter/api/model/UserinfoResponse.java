/*
 * Extends ApiResponse with a public User field; toString prints only user, not anything inherited.
 */
package com.synerel.vf.android.usercenter.api.model;

import com.synerel.vf.android.api.response.ApiResponse;

public class UserinfoResponse extends ApiResponse {

    public User user;

    @Override
    public String toString() {
        return "UserinfoResponse{" +
                "user=" + user +
                '}';
    }
}
