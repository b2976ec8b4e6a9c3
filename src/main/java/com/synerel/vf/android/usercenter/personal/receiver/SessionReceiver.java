/*
 * Handles the logout broadcast. On that exact action it logs the user out through LoginHelper and,
 * when the to_login extra is true, opens the login screen.
 */
package com.synerel.vf.android.usercenter.personal.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.synerel.vf.android.common.login.LoginHelper;
import com.synerel.vf.android.usercenter.session.activity.LoginActivity;

public class SessionReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("com.synerel.vf.android.session.logout")) {
			LoginHelper.logout(context);
			// The extra defaults to false, so a broadcast without it logs out without opening any
			// screen.
			boolean isToLoginPage = intent.getBooleanExtra("to_login", false);
			if (isToLoginPage) {
				Intent logoutIntent = new Intent(context, LoginActivity.class);
				// A receiver's context is not an activity, so starting an activity from it needs
				// FLAG_ACTIVITY_NEW_TASK.
				logoutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(logoutIntent);
			}
		}
	}
}
