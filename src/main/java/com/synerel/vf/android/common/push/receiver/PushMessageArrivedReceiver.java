/*
 * Receives a broadcast carrying a push payload and passes its "push_message" string to the
 * PushManager singleton obtained for the receiving context.
 */
package com.synerel.vf.android.common.push.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.synerel.vf.android.common.push.PushManager;

public class PushMessageArrivedReceiver extends BroadcastReceiver{
	@Override
	public void onReceive(Context context, Intent intent) {
		// Broadcasts without this extra are ignored.
		if (intent.hasExtra("push_message")) {
			String message = intent.getStringExtra("push_message");
			PushManager.getInstance(context).onMessageArrived(context, message);
		}
	}
}
