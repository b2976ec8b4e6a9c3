/*
 * Sets up the Universal Image Loader singleton once, with its own thread pool, default display
 * options and cache limits, then passes display calls on to it; init has to run before any display
 * call.
 */
package com.synerel.vf.android.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.synerel.vf.android.base.utils.MemoryUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ImageLoaderHelper {

    public static void init(Context context) {
        int numberOfCores = Runtime.getRuntime().availableProcessors();
        // Pool size is the core count capped at 4, plus one: 2 cores give 3 threads, 8 cores give
        // 5.
        int numberOfTasks = numberOfCores >= 4 ? 4 : numberOfCores;
        numberOfTasks++;
        ExecutorService executorService = Executors.newFixedThreadPool(numberOfTasks);

        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(context).threadPriority(4).denyCacheImageMultipleSizesInMemory().tasksProcessingOrder(QueueProcessingType.FIFO).defaultDisplayImageOptions(ImageOptions.createLoadingOptions()).taskExecutor(executorService);

        long memory = MemoryUtil.getMaxMemory();
        // Uses an eighth of the maximum heap for the memory cache, so 256 MB gives 32 MB. When
        // this comes out as 0 or less, the file count, cache size and MD5 naming are not set and
        // the library defaults apply.
        int memoryCache = (int) (memory / 8);
        if (memoryCache > 0) {
            builder = builder.diskCacheFileCount(100).memoryCacheSize(memoryCache).diskCacheFileNameGenerator(new Md5FileNameGenerator());
        }

        ImageLoaderConfiguration config = builder.build();
        ImageLoader.getInstance().init(config);
    }

    public static void display(String url, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView);
    }

    public static void display(String url, ImageView imageView, DisplayImageOptions options) {
        ImageLoader.getInstance().displayImage(url, imageView, options);
    }


}
