package com.synerel.vf.android.analytics;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.jalsalia.sdk.util.SdkConfig;
import com.jalsalia.sdk.util.Utils;
import com.jalsalia.sdk.viplog.CpClient;
import com.jalsalia.sdk.viplog.CpEvent;
import com.jalsalia.sdk.viplog.CpFrontBack;
import com.jalsalia.sdk.viplog.CpPage;
import com.jalsalia.sdk.viplog.Function;
import com.jalsalia.sdk.viplog.LogConfig;
import com.jalsalia.sdk.viplog.mechanism.DataStrategy;
import com.jalsalia.sdk.viplog.mechanism.LogService;
import com.jalsalia.sdk.viplog.mechanism.data.Get_DB_Strategy;

/**
 * App 的页面/事件打点(page_jr_* / active_jr_*), 由 viplog CpPage/CpEvent 记录并上传.
 */
public class PageTracker {

    /** 切后台 / 后台唤起的事件名 */
    public static final String ACTIVE_SWITCHING_BACK = "active_jr_switching_back";
    public static final String ACTIVE_BACKSTAGE_WAKE = "active_jr_backstage_wake";

    /**
     * 启动时设置 viplog: 应用名、版本(清单的 versionName)、日志接收地址, 数据库缓存与上传服务.
     */
    public static void init(final Context context, String appName, String logUrl) {
        final Context app = context.getApplicationContext();
        String appVersion = null;
        try {
            appVersion = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        SdkConfig.self().setAppName(appName).setApp_version(appVersion).setApiVipLogUrlPrefix(logUrl);
        LogConfig.self().setApp_version(appVersion);
        LogConfig.self().setSessionId(appName + "_" + System.currentTimeMillis());
        CpClient.AppName(appName);
        CpFrontBack.setFrontBackKey(ACTIVE_SWITCHING_BACK, ACTIVE_BACKSTAGE_WAKE);
        Function.setNetDetector(new Function.IConnector() {
            @Override
            public boolean isConnected() {
                return Utils.isNetworkAvailable(app);
            }
        });
        DataStrategy.setStrategy(new Get_DB_Strategy(app));
        app.startService(new Intent(app, LogService.class));
    }

    /**
     * 登录后(或退出时传 null)记录用户
     */
    public static void setUserId(String userId) {
        SdkConfig.self().setUserID(userId);
        LogConfig.self().setUserID(userId);
    }

    public static void trackPage(String page) {
        CpPage.enter(new CpPage(page));
    }

    public static void trackPageWithProperty(String page, String property) {
        CpPage cp = new CpPage(page);
        CpPage.property(cp, property);
        CpPage.enter(cp);
    }

    public static void trackEvent(String event) {
        CpEvent.trig(event, null);
    }

    public static void onEvent(String event) {
        trackEvent(event);
    }

    public static void trackEventWithProperty(String event, String property) {
        CpEvent.trig(event, property);
    }

    /**
     * @param id  点击的内容
     * @param seq 位置
     */
    public static void trackEventWithSeq(String event, String id, int seq) {
        trackEventWithProperty(event, "{\"id\":\"" + id + "\",\"seq\":\"" + seq + "\"}");
    }
}
