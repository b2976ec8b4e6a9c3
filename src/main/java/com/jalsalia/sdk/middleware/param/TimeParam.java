/*
 * Declares no members of its own; it is a distinct type that carries only the fields of BaseParam.
 */
package com.jalsalia.sdk.middleware.param;

public class TimeParam extends BaseParam 
{
}
