package com.synerel.vf.android.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.b.a.a.a.b.c;
import com.b.a.b.a.g;
import com.b.a.b.c_2;
import com.b.a.b.d_2;
import com.b.a.b.e_2;
import com.synerel.vf.android.base.utils.MemoryUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ImageLoaderHelper {

    public static void init(Context context) {
        int numberOfCores = Runtime.getRuntime().availableProcessors();
        int numberOfTasks = numberOfCores >= 4 ? 4 : numberOfCores;
        numberOfTasks++;
        ExecutorService executorService = Executors.newFixedThreadPool(numberOfTasks);

        com.b.a.b.e_2.a_2 builder = new e_2.a_2(context).a(4).a().a(g.FIFO).a(ImageOptions.createLoadingOptions()).a(executorService);

        long memory = MemoryUtil.getMaxMemory();
        int memoryCache = (int) (memory / 8);
        if (memoryCache > 0) {
            builder = builder.c(100).b(memoryCache).a(new c());
        }

        e_2 config = builder.b();
        d_2.a().a(config);
    }

    public static void display(String url, ImageView imageView) {
        d_2.a().a(url, imageView);
    }

    public static void display(String url, ImageView imageView, c_2 options) {
        d_2.a().a(url, imageView, options);
    }


}
