package com.synerel.vf.android.support.utils;

import android.content.Context;

import com.synerel.vf.android.base.utils.StringUtils;
import com.synerel.vf.android.usercenter.api.model.VersionInfo;

/** The app's version, and whether the server offers a newer one. */
public class AppUtils {

    public static String getVersionName(Context context) {
        return StringUtils.getVersionName(context);
    }

    /** A release newer than this app is offered ({@code info} may be null: not asked yet). */
    public static boolean hasNewVersion(VersionInfo info) {
        return info != null && !StringUtils.isEmpty(info.app_version) && !StringUtils.isLatestVersion(info.app_version);
    }
}
