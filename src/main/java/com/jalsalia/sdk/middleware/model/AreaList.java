/*
 * Pairs one AreaInfo with a list of Area entries, both as public fields.
 */
package com.jalsalia.sdk.middleware.model;

import java.util.ArrayList;

public class AreaList {
    public AreaInfo info;
    public ArrayList<Area> list;
}
