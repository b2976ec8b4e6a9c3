/*
 * Builds image display options: a base set, and a loading set that copies the base and adds
 * placeholders. ImageLoaderHelper.init installs the loading set as the default.
 */
package com.synerel.vf.android.imageloader;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.synerel.vf.android.base.utils.AppResources;

public class ImageOptions {

    public static DisplayImageOptions createDefaultOptions() {
        // RGB_565 uses 2 bytes per pixel and no alpha; images are cached both in memory and on
        // disk.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        return options;
    }

    public static DisplayImageOptions createLoadingOptions() {
        // The same placeholder is used for loading, for failure and for an empty URI.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cloneFrom(createDefaultOptions())
                .showImageOnLoading(AppResources.drawable.loading_default)
                .showImageOnFail(AppResources.drawable.loading_default)
                .showImageForEmptyUri(AppResources.drawable.loading_default)
                .build();
        return options;
    }

}
