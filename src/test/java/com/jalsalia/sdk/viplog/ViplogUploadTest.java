package com.jalsalia.sdk.viplog;

import com.synerel.vf.android.MainActivity;

import com.jalsalia.sdk.stub.LogCollectorServer;
import com.jalsalia.sdk.util.SdkConfig;
import com.jalsalia.sdk.viplog.mechanism.DataStrategy;
import com.jalsalia.sdk.viplog.mechanism.LogService;
import com.jalsalia.sdk.viplog.mechanism.data.Get_DB_Strategy;
import com.synerel.vf.android.AppTestRunner;
import com.synerel.vf.android.analytics.PageTracker;
import com.synerel.vf.android.base.utils.StringUtils;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetSocketAddress;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class ViplogUploadTest {

    private static final String APP = "com.synerel.jr.finance";

    private LogCollectorServer collector;
    private ServiceController<LogService> service;

    @Before
    public void setUp() throws Exception {
        collector = new LogCollectorServer(0).start();
        // WalletApplication has set viplog up; only the collector's port is the test's own
        SdkConfig.self().setApiVipLogUrlPrefix(collector.logUrl());
        PageTracker.setUserId("u1001");
    }

    @After
    public void tearDown() {
        if (service != null) {
            service.destroy();
        }
        collector.stop();
    }

    /** Tracked pages and events reach the collector from LogService's worker. */
    @Test
    public void pagesAndEventsAreUploadedByLogService() throws Exception {
        service = Robolectric.buildService(LogService.class).create().startCommand(0, 1);
        PageTracker.trackPage("page_jr_channel");
        PageTracker.trackEventWithProperty("active_jr_index_ppxc", "{\"id\":\"a\",\"seq\":\"2\"}");

        LogCollectorServer.Upload page = await("mobile.page.logger", 1).get(0);
        assertEquals("page_jr_channel", page.fields.get("page"));
        assertEquals(APP, page.fields.get("app_name"));
        assertEquals("1.0.0", page.fields.get("app_version"));
        assertEquals("u1001", page.fields.get("vipruid"));
        assertEquals(StringUtils.getMarsCid(RuntimeEnvironment.getApplication()), page.fields.get("mid")); // the device id the start set
        assertEquals("0", page.fields.get("repeat"));
        LogCollectorServer.Upload event = await("mobile.activityinfo.logger", 1).get(0);
        assertEquals("{\"id\":\"a\",\"seq\":\"2\"}", event.fields.get("activity_propety"));
        assertEquals(page.fields.get("page_id"), event.fields.get("page_id"));
        assertTrue(waitEmpty());
    }

    /** A row that fails to upload stays in the cache and is sent again as a repeat. */
    @Test
    public void failedRowStaysForRetry() throws Exception {
        Get_DB_Strategy strategy = new Get_DB_Strategy(RuntimeEnvironment.getApplication());
        DataStrategy.setStrategy(strategy);
        HttpServer other = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        other.start(); // a server without the collector: answers 404
        SdkConfig.self().setApiVipLogUrlPrefix("http://127.0.0.1:" + other.getAddress().getPort() + "/log");
        PageTracker.trackEvent("active_jr_index_zzc");
        assertFalse(waitNotEmpty());
        sendOnWorker(strategy);
        assertFalse(DataStrategy.empty());
        assertEquals(0, collector.uploads(null).size());
        other.stop(0);

        SdkConfig.self().setApiVipLogUrlPrefix(collector.logUrl());
        sendOnWorker(strategy);
        List<LogCollectorServer.Upload> got = collector.uploads("mobile.activityinfo.logger");
        assertEquals(1, got.size());
        assertEquals("1", got.get(0).fields.get("repeat"));
        assertTrue(DataStrategy.empty());
    }

    /** The app's start and front/back (MainActivity), error (POST) and push-click logs each reach the collector once. */
    @Test
    public void startFrontBackErrorAndPushAreUploaded() throws Exception {
        service = Robolectric.buildService(LogService.class).create().startCommand(0, 1);
        CpFrontBack.uglySet(false, 0);
        Robolectric.buildActivity(MainActivity.class).setup().stop();
        CpError.summit(new IllegalStateException("boom"));
        CpPush.trig(collector.url("/push?msg=7"));

        LogCollectorServer.Upload start = await("mobile.clientbaseinfo.logger", 1).get(0);
        assertEquals(APP, start.fields.get("app_name"));
        assertEquals("0", start.fields.get("start_from"));
        LogCollectorServer.Upload monitor = await("mobile.startup.auto.logger", 1).get(0);
        assertEquals(start.fields.get("app_create_time"), monitor.fields.get("startup_time"));
        assertEquals("u1001", monitor.fields.get("user_id"));
        List<LogCollectorServer.Upload> events = await("mobile.activityinfo.logger", 2);
        assertEquals(PageTracker.ACTIVE_BACKSTAGE_WAKE, events.get(0).fields.get("activity"));
        assertEquals(PageTracker.ACTIVE_SWITCHING_BACK, events.get(1).fields.get("activity"));
        assertTrue(events.get(1).fields.get("activity_propety").contains("tag_id"));
        LogCollectorServer.Upload error = await("mobile.error.logger", 1).get(0);
        assertEquals("POST", error.method);
        assertEquals("java.lang.IllegalStateException: boom", error.fields.get("exception_type"));
        assertTrue(error.fields.get("stack_trace").contains("ViplogUploadTest"));
        LogCollectorServer.Upload push = null;
        for (int i = 0; i < 500 && push == null; i++) {
            idle();
            for (LogCollectorServer.Upload upload : collector.uploads(null)) {
                push = "/push".equals(upload.path) ? upload : push;
            }
        }
        assertEquals("7", push.fields.get("msg"));
        assertTrue(waitEmpty());
    }

    private List<LogCollectorServer.Upload> await(String service, int n) throws InterruptedException {
        for (int i = 0; i < 500 && collector.uploads(service).size() < n; i++) {
            idle();
        }
        List<LogCollectorServer.Upload> got = collector.uploads(service);
        assertEquals(n, got.size());
        return got;
    }

    private boolean waitEmpty() throws InterruptedException {
        for (int i = 0; i < 250 && !DataStrategy.empty(); i++) {
            idle();
        }
        return DataStrategy.empty();
    }

    private boolean waitNotEmpty() throws InterruptedException {
        for (int i = 0; i < 250 && DataStrategy.empty(); i++) {
            idle();
        }
        return DataStrategy.empty();
    }

    /** AQuery's blocking call refuses the main thread: send from a worker, as LogService does. */
    private static void sendOnWorker(final Get_DB_Strategy strategy) throws InterruptedException {
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                strategy.send();
            }
        });
        t.start();
        while (t.isAlive()) {
            idle();
        }
    }

    /** AQuery hands each answer over on the main looper, which the waiting test thread must run. */
    private static void idle() throws InterruptedException {
        ShadowLooper.idleMainLooper();
        Thread.sleep(20);
    }
}
