/*
 * Lazily creates a single AppVersion holding the installed app's versionCode and versionName, read
 * from the PackageManager for this package, plus an app directory path on external storage.
 */
package com.synerel.vf.android.usercenter.personal.version;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.synerel.vf.android.WalletApplication;
import com.synerel.vf.android.usercenter.personal.util.FileStorage;

public class AppVersion
{
    public static AppVersion instance;
    /**
     * Computed when the class loads, so it uses whatever external storage path exists at that
     * moment.
     */
    public static final String appDirectory = FileStorage.getExternalStoragePath() + "/sampleapp/";

    public int versionCode = 0;
    public String label = "";
    public String versionName = "";

    private NotificationManager notificationManager = null;
    private Notification notification = null;
    PendingIntent pendingIntent = null;
    private int notificationId = 0;

    public synchronized static AppVersion getInstance()
    {
        if (instance == null)
        {
            synchronized (AppVersion.class)
            {
                instance = new AppVersion();
                // The version fields are filled once here; later calls reuse the same instance
                // without reading them again.
                instance.loadPackageInfo();
            }
        }

        return instance;
    }

    public void loadPackageInfo()
    {
        try
        {
            Context context = WalletApplication.getInstance();
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            this.versionCode = packageInfo.versionCode;
            this.versionName = packageInfo.versionName;
        } catch (Exception e1)
        {
            e1.printStackTrace();
        }
    }
}
