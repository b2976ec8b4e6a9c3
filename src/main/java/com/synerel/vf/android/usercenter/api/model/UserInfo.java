/*
 * Holds a user secret and token, is declared as the reply type of register, and can also be filled
 * from a LoginAndRegResponse.
 */
package com.synerel.vf.android.usercenter.api.model;

/**
 * 注册接口返回  API V1
 */
public class UserInfo {

    String userSecret;

    String userToken;

    /**
     * Copies access_token_secret into userSecret and access_token into userToken; a null argument
     * throws NullPointerException.
     */
    public UserInfo(LoginAndRegResponse responseBody) {
        userSecret = responseBody.access_token_secret;
        userToken = responseBody.access_token;
    }

    public String getUserSecret() {
        return userSecret;
    }

    public void setUserSecret(String userSecret) {
        this.userSecret = userSecret;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    @Override
    public String toString() {
        return "UserInfo{" +
                "userSecret='" + userSecret + '\'' +
                ", userToken='" + userToken + '\'' +
                '}';
    }
}
