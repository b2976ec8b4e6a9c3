/*
 * Extends BaseResult with one public msg string, null until assigned.
 */
package com.jalsalia.sdk.middleware.model;

public class ReturnResult extends BaseResult{
    public String msg;
}
