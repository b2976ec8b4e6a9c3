package com.synerel.vf.android.push.mqtt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.synerel.vf.android.AppTestRunner;
import com.synerel.vf.android.push.PushServiceTest;
import com.synerel.vf.stub.PushRegistrarServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNotificationManager;

import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

/** Needs Debian's mosquitto (the MQTT broker) installed; .ci/run installs it. */
@RunWith(AppTestRunner.class)
public class MQTTServiceTest {

    @Test
    public void aMessageForThisDeviceBecomesANotification() throws Exception {
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        Process broker = new ProcessBuilder("mosquitto", "-p", String.valueOf(port)).inheritIO().start();
        PushRegistrarServer server = null;
        ServiceController<MQTTService> service = null;
        try {
            final int brokerPort = port;
            PushServiceTest.waitUntil(() -> {
                try (Socket ignored = new Socket("127.0.0.1", brokerPort)) {
                    return true;
                } catch (java.io.IOException e) {
                    return false;
                }
            });
            MQTTService.brokerUrl = "tcp://127.0.0.1:" + port;
            server = new PushRegistrarServer(MQTTService.brokerUrl).start(0);
            Application app = RuntimeEnvironment.getApplication();
            String token = PushTokenProvider.getToken(app, "vipfinance_android");
            Map<String, String> device = new HashMap<String, String>();
            device.put("vipruid", "13812345678");
            device.put("device_token", token);
            server.devices.put(token, device);

            service = Robolectric.buildService(MQTTService.class).create().startCommand(0, 1);
            final MQTTService mqtt = service.get();
            PushServiceTest.waitUntil(() -> mqtt.client != null);
            assertEquals(1, server.send("13812345678", null, "您的理财产品今日到期"));

            final ShadowNotificationManager notifications =
                    shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
            PushServiceTest.waitUntil(() -> notifications.size() == 1);
            Notification notification = notifications.getAllNotifications().get(0);
            assertEquals("您的理财产品今日到期", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        } finally {
            if (service != null) {
                service.destroy();
            }
            if (server != null) {
                server.stop();
            }
            broker.destroy();
        }
    }
}
