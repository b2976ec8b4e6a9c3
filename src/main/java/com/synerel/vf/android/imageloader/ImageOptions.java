package com.synerel.vf.android.imageloader;

import android.graphics.Bitmap;

import com.b.a.b.c_2;
import com.synerel.vf.android.base.utils.AppResources;

public class ImageOptions {

    public static c_2 createDefaultOptions() {
        c_2 options = new c_2.a_2()
                .a(Bitmap.Config.RGB_565)
                .a(true)
                .b(true)
                .a();
        return options;
    }

    public static c_2 createLoadingOptions() {
        c_2 options = new c_2.a_2()
                .a(createDefaultOptions())
                .a(AppResources.drawable.loading_default)
                .c(AppResources.drawable.loading_default)
                .b(AppResources.drawable.loading_default)
                .a();
        return options;
    }

}
