/*
 * Returns fixed channel and app labels and reports whether this is an inner build, caching that
 * answer in innerBuildState (-1 unknown, 1 inner, 0 not) and printing it on each call.
 */
package com.synerel.vf.android.common.util;

public class ChannelUtil {

     static int innerBuildState = -1;
    public static String getChannelLabel() {
        return "腾讯应用宝渠道";
    }

    public static String getAppLabel() {
        return "示例钱包_腾讯应用宝";
    }

    public static boolean isInnerBuild() {
        if (innerBuildState == -1) {
            if ("android_tencent".equals("qa_inner")) {
                innerBuildState = 1;
            } else  {
                innerBuildState = 0;
            }
        }
        boolean isinner = (innerBuildState == 1);
        System.out.println("is inner build = " +isinner);
        return isinner;
    }
}
