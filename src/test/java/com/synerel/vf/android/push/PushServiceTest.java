package com.synerel.vf.android.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.synerel.vf.android.AppTestRunner;
import com.synerel.vf.android.WalletApplication;
import com.synerel.vf.android.api.utils.EncodeUtils;
import com.synerel.vf.android.base.utils.StringUtils;
import com.synerel.vf.android.common.util.PrefsUtil;
import com.synerel.vf.android.push.mqtt.MQTTService;
import com.synerel.vf.android.push.mqtt.PushTokenProvider;
import com.synerel.vf.android.usercenter.api.model.LoginAndRegResponse;
import com.synerel.vf.android.usercenter.api.model.UserInfo;
import com.synerel.vf.stub.PushRegistrarServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;
import java.util.concurrent.Callable;

@RunWith(AppTestRunner.class)
public class PushServiceTest {
    private PushRegistrarServer server;
    private Application app;

    @Before
    public void startRegistrar() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new PushRegistrarServer().start(0);
        PushRegistrar.baseUrl = server.getBaseUrl();
        PushService.retryDelay = 20;
    }

    @After
    public void stopRegistrar() {
        server.stop();
    }

    /** Runs the main looper until {@code condition} holds. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 250 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.call());
    }

    /** As LoginActivity does: the session, and the account as it was sent (Base64 of the phone number). */
    private void logIn() throws Exception {
        WalletApplication.getInstance().saveUserInfo(new UserInfo(new LoginAndRegResponse()));
        PrefsUtil.putString(app, "nick", EncodeUtils.encode("13812345678"));
    }

    private ServiceController<PushService> startPush() {
        return Robolectric.buildService(PushService.class).create().startCommand(0, 1);
    }

    private boolean started(Class<?> service) {
        return shadowOf(app).getAllStartedServices().stream()
                .anyMatch(intent -> intent.getComponent().getClassName().equals(service.getName()));
    }

    @Test
    public void registersTheDeviceAnnouncesTheStartAndStartsMqtt() throws Exception {
        logIn();
        ServiceController<PushService> service = startPush();
        waitUntil(() -> started(MQTTService.class));

        Map<String, String> device = server.devices.get(PushTokenProvider.getToken(app, "vipfinance_android"));
        assertEquals(EncodeUtils.encode("13812345678"), device.get("vipruid"));
        assertEquals(StringUtils.getMarsCid(app), device.get("mid"));
        assertEquals("1.0.0", device.get("app_version"));
        waitUntil(() -> ShadowLog.getLogsForTag("devuser").stream()
                .anyMatch(log -> log.msg.equals("Push:started for " + device.get("vipruid"))));
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void theStartAsksForPushUnlessTheSettingIsOff() throws Exception {
        assertTrue(started(PushService.class)); // the application created for this test, with a new install's settings
        shadowOf(app).clearStartedServices();
        PrefsUtil.putBoolean(app, "notification", false);
        app.onCreate();
        assertFalse(started(PushService.class));
    }

    @Test
    public void aRefusedRegistrationIsRetried() throws Exception {
        startPush();
        waitUntil(() -> server.refused.get() >= 2);
        assertFalse(started(MQTTService.class));

        logIn();
        waitUntil(() -> started(MQTTService.class));
    }

    @Test
    public void switchingPushOffStopsIt() throws Exception {
        ServiceController<PushService> service = startPush();
        waitUntil(() -> server.refused.get() >= 1);

        app.sendBroadcast(new Intent("com.synerel.vf.android.push.shutdown"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PushService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(MQTTService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        service.get().retryThread.join(2000);
        assertFalse(service.get().retryThread.isAlive());
    }
}
