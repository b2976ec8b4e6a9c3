package com.synerel.vf.android.common.api.model;

/**
 * 理财、唯品花、现金贷 tab pages
 */
public class HomeUrl {

    public String licaiUrl;

    public String wphUrl;

    public String xjdUrl;
}
