/*
 * Converts dp and sp sizes to whole pixels.
 */
package com.synerel.vf.android.uicomponent.linechart;

/**
 * 尺子
 */

public class DimenUtils {

    /**
     * The 0.5 added before truncation rounds the result: 3 dp at density 2.75 gives 8.25 + 0.5,
     * which truncates to 8.
     */
    public static int dpToPx(float density, int dp) {
        if (dp == 0) {
            return 0;
        }
        return (int) (dp * density + 0.5f);
    }

    public static int spToPx(float scaledDensity, int sp) {
        if (sp == 0) {
            return 0;
        }
        return (int) (sp * scaledDensity + 0.5f);
    }
}
