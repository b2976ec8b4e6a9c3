package com.synerel.vf.android.base.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class DimenUtil {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    /** Sizes a view designed at width x height to the given screen width, keeping its ratio. */
    public static void scaleView(View view, int width, int height, int screenWidth) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(screenWidth, screenWidth * height / width);
        } else {
            params.width = screenWidth;
            params.height = screenWidth * height / width;
        }
        view.setLayoutParams(params);
    }

    public static void resizeImage(ImageView image, int width, int height, int screenWidth) {
        scaleView(image, width, height, screenWidth);
    }

    public static void resizeContent(Context context, View view, int width, int height, int screenWidth) {
        scaleView(view, width, height, screenWidth);
    }
}
