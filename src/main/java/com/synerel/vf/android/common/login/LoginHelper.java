package com.synerel.vf.android.common.login;

import android.content.Context;
import android.content.Intent;

import com.synerel.vf.android.MainActivity;
import com.synerel.vf.android.WalletApplication;
import com.synerel.vf.android.analytics.PageTracker;
import com.synerel.vf.android.base.utils.StringUtils;
import com.synerel.vf.android.common.activities.BaseActivity;
import com.synerel.vf.android.comwebview.activity.CommonWebViewActivity;
import com.synerel.vf.android.usercenter.api.model.UserInfo;
import com.synerel.vf.android.usercenter.session.activity.FindPassInputAccountActivity;
import com.synerel.vf.android.usercenter.session.activity.FindPassResetPassActivity;
import com.synerel.vf.android.usercenter.session.activity.LoginActivity;
import com.synerel.vf.android.usercenter.session.activity.RegisterFirstStepActivity;
import com.synerel.vf.android.usercenter.session.activity.RegisterSecondStepActivity;
import com.synerel.vf.android.usercenter.session.event.SessionKey;

import java.util.Arrays;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 登录状态: the account session held by {@link WalletApplication}.
 */
public class LoginHelper {

    public static final int LOGIN_REQUEST_CODE = 1001;

    /** Called back when the login that {@link #requireLogin} started has succeeded. */
    public static LoginCallback loginCallback;

    /** Screens that open while logged out. */
    private static final List<Class<?>> LOGIN_FREE = Arrays.<Class<?>>asList(MainActivity.class,
            LoginActivity.class, RegisterFirstStepActivity.class, RegisterSecondStepActivity.class,
            FindPassInputAccountActivity.class, FindPassResetPassActivity.class, CommonWebViewActivity.class);

    public interface LoginCallback {
        void onLoggedIn(UserInfo userInfo);
    }

    public static boolean isLoggedIn() {
        return WalletApplication.getInstance().getUserInfo() != null;
    }

    public static boolean isLogin() {
        return isLoggedIn();
    }

    public static boolean isLoginFreeActivity(Class<?> activityClass) {
        return LOGIN_FREE.contains(activityClass);
    }

    /** Opens the login screen; {@code callback} runs once the user has logged in. */
    public static void requireLogin(BaseActivity activity, LoginCallback callback) {
        loginCallback = callback;
        activity.startActivityForResult(new Intent(activity, LoginActivity.class), LOGIN_REQUEST_CODE);
    }

    /** The login started elsewhere is complete: tell whoever asked for it. */
    public static void completeLogin() {
        if (loginCallback != null && isLoggedIn()) {
            loginCallback.onLoggedIn(WalletApplication.getInstance().getUserInfo());
            loginCallback = null;
        }
    }

    public static String getVersionName(Context context) {
        return StringUtils.getVersionName(context);
    }

    public static void logout(Context context) {
        logoutWithoutContext();
    }

    /** Forgets the account session and tells the screens ("logout success"). */
    public static void logoutWithoutContext() {
        WalletApplication.getInstance().saveUserInfo(null);
        WalletApplication.getInstance().setUser(null);
        PageTracker.setUserId(null);
        EventBus.getDefault().post(new SessionKey("logout success"));
    }
}
