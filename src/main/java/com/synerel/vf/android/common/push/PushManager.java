package com.synerel.vf.android.common.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.synerel.jr.finance.R;
import com.synerel.vf.android.WalletApplication;
import com.synerel.vf.android.base.utils.LogUtil;
import com.synerel.vf.android.base.utils.StringUtils;
import com.synerel.vf.android.common.util.PrefsUtil;

/**
 * The app's side of push: who this device registers as, and what a push start and a push message do.
 */
public class PushManager {
    private static final String CHANNEL = "push";
    private static PushManager instance;
    private int notificationId;

    public static synchronized PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    public static PushManager getInstance(Context context) {
        return getInstance();
    }

    /** The logged-in account (vipruid), "" when logged out. */
    public String getUserId() {
        WalletApplication app = WalletApplication.getInstance();
        return app.getUserInfo() == null ? "" : PrefsUtil.getString(app, "nick");
    }

    /** This device's id (mid). */
    public String getMid() {
        return StringUtils.getMarsCid(WalletApplication.getInstance());
    }

    /** The device is registered with the push server and its message service is starting. */
    public void onStart(Context context) {
        LogUtil.debug("devuser", "Push:started for " + getUserId());
    }

    /** Shows the message as a notification; tapping it opens the app. */
    public void onMessageArrived(Context context, String message) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        builder.setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(message)
                .setAutoCancel(true);
        if (open != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE));
        }
        manager.notify(++notificationId, builder.build());
    }
}
