/*
 * Holds the reply of getVersionInfo as five public strings: app_version, updateURL, update_info,
 * update_type and official_address. They are read directly with no parsing, and toString prints
 * all of them.
 */
package com.synerel.vf.android.usercenter.api.model;

/**
 * 版本更新
 */
public class VersionInfo {

    public String app_version;

    public String updateURL;

    public String update_info;

    public String update_type;

    public String official_address;

    @Override
    public String toString() {
        return "VersionInfo{" +
                "app_version='" + app_version + '\'' +
                ", updateURL='" + updateURL + '\'' +
                ", update_info='" + update_info + '\'' +
                ", update_type='" + update_type + '\'' +
                ", official_address='" + official_address + '\'' +
                '}';
    }
}
