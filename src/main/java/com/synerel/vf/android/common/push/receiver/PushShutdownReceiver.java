package com.synerel.vf.android.common.push.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.synerel.vf.android.push.PushService;
import com.synerel.vf.android.push.mqtt.MQTTService;

/** Push switched off (com.synerel.vf.android.push.shutdown): stops registering and receiving. */
public class PushShutdownReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		context.stopService(new Intent(context, PushService.class));
		context.stopService(new Intent(context, MQTTService.class));
	}
}
