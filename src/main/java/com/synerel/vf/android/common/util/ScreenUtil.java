/*
 * Caches display width, height, density and status bar height in public static fields. loadMetrics
 * fills them from the default display of the application context, and getScreenWidth calls it on
 * first use, treating a width of 0 as not yet loaded.
 */
package com.synerel.vf.android.common.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class ScreenUtil {

    public static int screenWidth = 0;
    public static int screenHeight;
    public static float density = 1.0f;
    public static boolean enabled = true;
    public static int statusBarHeight;


    public static void loadMetrics(final Context context) {
        WindowManager windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);

        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        density = displayMetrics.density;

        statusBarHeight = getStatusBarHeight(context);
    }

    /**
     * Looks up the platform's internal status_bar_height dimension id by reflection and converts
     * it to pixels; any failure leaves the result at 0.
     */
    public static int getStatusBarHeight(Context context) {
        Class c = null;
        Object obj = null;
        int x = 0, sbar = 0;
        try {
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            x = Integer.parseInt(c.getField("status_bar_height").get(obj).toString());
            sbar = context.getResources().getDimensionPixelSize(x);

        } catch (Exception e1) {
            e1.getMessage();
        }
        return sbar;
    }

    public static int getScreenWidth(Context context) {
        if (screenWidth == 0) {
            loadMetrics(context);
        }
        return screenWidth;
    }


}
