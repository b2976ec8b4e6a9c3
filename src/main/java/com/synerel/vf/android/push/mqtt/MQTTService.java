package com.synerel.vf.android.push.mqtt;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.synerel.jr.finance.R;
import com.synerel.vf.android.base.utils.LogUtil;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * Keeps this device subscribed to its push topic (its push token) on the push broker and hands each
 * message to PushMessageArrivedReceiver (extra "push_message").
 */
public class MQTTService extends Service implements MqttCallback {
    public static final String ACTION_MESSAGE_ARRIVED = "com.synerel.vf.android.push.message_arrived";
    /** The broker; null means the setting push_broker_url. */
    static String brokerUrl;
    /** Set once connected and subscribed. */
    volatile MqttClient client;
    private Thread connector;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (brokerUrl == null) {
            brokerUrl = getString(R.string.push_broker_url);
        }
        if (connector == null) {
            connector = new Thread(new Runnable() {
                @Override
                public void run() {
                    connect();
                }
            });
            connector.start();
        }
        return START_STICKY;
    }

    private void connect() {
        String token = PushTokenProvider.getToken(this, "vipfinance_android");
        try {
            MqttClient mqtt = new MqttClient(brokerUrl, token, new MemoryPersistence());
            MqttConnectOptions options = new MqttConnectOptions();
            options.setCleanSession(false);
            options.setAutomaticReconnect(true);
            mqtt.setCallback(this);
            mqtt.connect(options);
            mqtt.subscribe(token, 1);
            client = mqtt;
        } catch (MqttException e) {
            LogUtil.debug("devuser", "Push:cannot reach the broker " + brokerUrl + ": " + e);
        }
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) throws Exception {
        Intent intent = new Intent(ACTION_MESSAGE_ARRIVED);
        intent.setPackage(getPackageName());
        intent.putExtra("push_message", new String(message.getPayload(), "UTF-8"));
        sendBroadcast(intent);
    }

    @Override
    public void connectionLost(Throwable cause) {
        LogUtil.debug("devuser", "Push:connection lost " + cause);
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (connector != null) {
            connector.interrupt();
        }
        MqttClient mqtt = client;
        if (mqtt != null) {
            try {
                mqtt.disconnect();
                mqtt.close();
            } catch (MqttException e) {
                LogUtil.debug("devuser", "Push:disconnect " + e);
            }
        }
    }
}
