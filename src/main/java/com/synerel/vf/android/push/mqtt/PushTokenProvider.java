package com.synerel.vf.android.push.mqtt;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * This device's push token for an app: made once and kept. The push server sends the device's
 * messages on the MQTT topic of this token.
 */
public class PushTokenProvider {

    public static synchronized String getToken(Context context, String app) {
        SharedPreferences prefs = context.getSharedPreferences("push_token", Context.MODE_PRIVATE);
        String token = prefs.getString(app, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(app, token).commit();
        }
        return token;
    }
}
