/*
 * Forwards every broadcast it receives to the PushManager singleton's onStart, without looking at
 * the intent's action or extras.
 */
package com.synerel.vf.android.common.push.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.synerel.vf.android.common.push.PushManager;

public class PushStartReceiver extends BroadcastReceiver{
	@Override
	public void onReceive(Context context, Intent intent) {
		PushManager.getInstance(context).onStart(context);
	}
}
