/*
 * Response body of getHomeInfo, holding a title, subtitle, help link and the ModuleModel blocks
 * that make up the page.
 */
package com.synerel.vf.android.homepage.api.model;

import java.util.ArrayList;

public class NewIndexInfo {
    public String title;
    public String subtitle;

    public String helpurl;
    /**
     * Null until assigned; each element carries its own activities list.
     */
    public ArrayList<ModuleModel> modules;

    @Override
    public String toString() {
        return "NewIndexInfo{" +
                "title='" + title + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", helpurl='" + helpurl + '\'' +
                ", modules=" + modules +
                '}';
    }
}
