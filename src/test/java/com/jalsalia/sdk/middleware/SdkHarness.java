package com.jalsalia.sdk.middleware;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalsalia.sdk.stub.ApiRouterServer;
import com.jalsalia.sdk.util.SdkConfig;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** Starts the API router stand-in, points SdkConfig at it and runs SDK calls off the main thread. */
final class SdkHarness {

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    static ApiRouterServer startRouter() throws Exception {
        ApiRouterServer router = new ApiRouterServer(0).start();
        SdkConfig.self().setApiUrlPrefix(router.url()).setApihttpsUrlPrefix(router.url()).setEnableHttps(false)
                .setWarehouse("VIP_NH").setApp_version("1.0.0").setAppName("jalsalia_android");
        return router;
    }

    /** Runs a blocking SDK call on a worker while this (main) thread delivers AQuery's callbacks. */
    static <T> T offMain(Callable<T> call) throws Exception {
        Future<T> f = WORKER.submit(call);
        while (!f.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(2);
        }
        try {
            return f.get();
        } catch (ExecutionException e) {
            throw (Exception) e.getCause();
        }
    }
}
