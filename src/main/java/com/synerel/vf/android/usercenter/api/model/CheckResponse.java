/*
 * Holds the reply of secureCheck and secureCheckByType: a sessionId and a captchaPic string.
 */
package com.synerel.vf.android.usercenter.api.model;

/**
 * /user/secure_check/v1 API Bean
 */
public class CheckResponse {

    /**
     * Fields are package-private, so code outside this package goes through the getters and
     * setters.
     */
    String sessionId;

    String captchaPic;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getCaptchaPic() {
        return captchaPic;
    }

    public void setCaptchaPic(String captchaPic) {
        this.captchaPic = captchaPic;
    }

    @Override
    public String toString() {
        return "CheckResponse{" +
                "sessionId='" + sessionId + '\'' +
                ", captchaPic='" + captchaPic + '\'' +
                '}';
    }
}
