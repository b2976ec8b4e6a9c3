/*
 * Pairs an int back_type with a back_type_name string, both public fields.
 */
package com.jalsalia.sdk.middleware.model;

public class ReturnRoadType {
    public int back_type;
    public String back_type_name;
}
