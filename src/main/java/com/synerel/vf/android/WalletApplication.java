package com.synerel.vf.android;

import android.app.Application;
import android.content.Intent;

import com.jalsalia.sdk.util.SdkConfig;
import com.synerel.jr.finance.R;
import com.synerel.vf.android.analytics.PageTracker;
import com.synerel.vf.android.common.push.PushManager;
import com.synerel.vf.android.common.util.PrefsUtil;
import com.synerel.vf.android.imageloader.ImageLoaderHelper;
import com.synerel.vf.android.push.PushService;
import com.synerel.vf.android.usercenter.api.model.User;
import com.synerel.vf.android.usercenter.api.model.UserInfo;

/**
 * The app: starts what it needs once and holds the user state.
 */
public class WalletApplication extends Application {

    private static WalletApplication instance;

    /** The account session (token), null when logged out. */
    private UserInfo userInfo;

    private User user;

    /** The app is in the foreground and unlocked. */
    private boolean loggedIn;

    public static WalletApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ImageLoaderHelper.init(this);
        SdkConfig.self().setMid(PushManager.getInstance().getMid());
        PageTracker.init(this, getPackageName(), getString(R.string.viplog_url));
        if (PrefsUtil.getBoolean(this, "notification", true)) { // the settings' push switch, on by default
            startService(new Intent(this, PushService.class));
        }
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void saveUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /** The user's profile (named apart from the framework's hidden Context.getUser()). */
    public User getCurrentUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public String getAppKey() {
        return getString(R.string.app_key);
    }
}
