/*
 * Wraps a single string token value, set at construction and read back through getValue.
 */
package com.synerel.vf.android.usercenter.personal.event;

public class AccountToken
{
    private String value;
    
    public AccountToken(String value)
    {
        this.value = value;
    }

    public String getValue()
    {
        return value;
    }
}
