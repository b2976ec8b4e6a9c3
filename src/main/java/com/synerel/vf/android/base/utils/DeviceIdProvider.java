package com.synerel.vf.android.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** A device id made once and kept in the app's preferences. */
public class DeviceIdProvider {

    private static final String KEY = "device_id";
    private final SharedPreferences prefs;

    public DeviceIdProvider(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("device_id", Context.MODE_PRIVATE);
    }

    public UUID getDeviceId() {
        String id = prefs.getString(KEY, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY, id).apply();
        }
        return UUID.fromString(id);
    }
}
