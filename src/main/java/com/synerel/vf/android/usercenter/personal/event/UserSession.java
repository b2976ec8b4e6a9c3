/*
 * Holds a session token and name, both set once in the constructor; only the token is exposed,
 * through getToken.
 */
package com.synerel.vf.android.usercenter.personal.event;

import com.synerel.vf.android.usercenter.session.event.SessionBase;

public class UserSession extends SessionBase
{
    private String token;
    @SuppressWarnings("unused")
    private String name;
    
    public UserSession(String token, String name)
    {
        this.token = token;
        this.name = name;
    }
    
    public String getToken()
    {
        return this.token;
    }
    
}
