/*
 * Base class for the app's screens. Setting a layout wires up the toolbar, view binding and two
 * subclass hooks, and the class also guards the app with a lock pattern. Static state shared by
 * every instance (needLockCheck, lockPatternLaunched, a Handler and a timer Runnable) works as a
 * countdown: onStop starts a 300000 ms timer that re-arms the check, onStart either cancels a
 * pending timer or starts one and may show the lock screen, and onActivityResult handles unlock or
 * give-up. onStart also closes screens that need a login when nobody is logged in.
 */
package com.synerel.vf.android.common.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.synerel.jr.finance.R;
import com.synerel.vf.android.WalletApplication;
import com.synerel.vf.android.base.utils.DimenUtil;
import com.synerel.vf.android.base.utils.LogUtil;
import com.synerel.vf.android.base.utils.PreferenceHelper;
import com.synerel.vf.android.base.utils.StringUtils;
import com.synerel.vf.android.common.login.LoginHelper;
import com.synerel.vf.android.usercenter.session.activity.LoginActivity;
import com.jalsalia.sdk.viplog.CpFrontBack;

import haibison.android.lockpattern.LockPatternActivity;

import java.util.List;

import retrofit.Call;

public abstract class BaseActivity extends AppCompatActivity {

    Toolbar toolbar;
    private TextView titleView;
    private TextView leftTitleView;
    private TextView rightTitleView;
    private boolean fullScreen;

    /**
     * Static fields, so the countdown and lock flags persist across screens; one Runnable instance
     * is reused for every post.
     */
    protected static LockTimerThread timerThread;
    protected static DelayHandler handler;
    /**
     * Set just before the lock screen is launched so the onStop caused by that launch keeps the
     * logged-in flag; onStop and an unlock result reset it.
     */
    protected static boolean lockPatternLaunched = false;
    /**
     * Starts true so the first eligible onStart checks the pattern; the timer's run() sets it true
     * again, and onStart of any screen but the boot page clears it.
     */
    protected static boolean needLockCheck = true;
    private List<Call> pendingCalls;
    /**
     * Set in onDestroy so later callbacks can tell the screen is gone.
     */
    protected boolean destroyed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must precede adding content, so setFullScreen(true) takes effect
        // only if called before this runs, in practice before super.onCreate in the subclass.
        if (fullScreen) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                 WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Only the layout-id overload runs these steps, in this order, so that the toolbar exists
        // and ButterKnife fields are bound before initViews, and views are ready before initData.
        super.setContentView(layoutResID);
        initToolbar();
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    protected abstract void initViews();

    protected abstract void initData();

    @Override
    protected void onStart() {
        super.onStart();
        // Locks only while needLockCheck is set, a non-empty pattern is stored and this is not the
        // boot page (compared by class name), and then only when the application's logged-in flag,
        // set in onResume and cleared in onStop, is false.
        if (needLockCheck && !"".equals(PreferenceHelper.getInstance(this)
                                                        .getString(LockPatternActivity.PREF_KEY_PATTERN))
                && !"com.synerel.vf.android.BootPageActivity".equals(getClass().getName())) {
            if (!WalletApplication.getInstance().isLoggedIn()) {
                // The flags are set before launching, so the onStop that follows keeps the
                // logged-in flag and later onStart calls do not open a second lock screen.
                WalletApplication.getInstance().setLoggedIn(true);
                //弹起锁屏
                lockPatternLaunched = true;
                BaseActivity.needLockCheck = false;

                // The stored pattern is passed as chars for the lock screen to compare; the name
                // and token extras are added only when their objects exist.
                Intent intent = LockPatternActivity.IntentBuilder.newPatternComparator(
                        this,
                        PreferenceHelper.getInstance(this)
                                        .getString(LockPatternActivity.PREF_KEY_PATTERN)
                                        .toCharArray()).build();
                if (WalletApplication.getInstance().getCurrentUser() != null) {
                    intent.putExtra("user_name", WalletApplication.getInstance().getCurrentUser().getNickName());
                }
                if (WalletApplication.getInstance().getUserInfo() != null) {
                    intent.putExtra("user_token", WalletApplication.getInstance().getUserInfo().getUserToken());
                }
                // Request code 201 is matched in onActivityResult for unlock and give-up.
                startActivityForResult(intent, 201);
                applyDownInAnimation();
            }
        }

        // The Runnable is created once; its run() only sets needLockCheck, so it is posted to a
        // Handler and never started as a thread.
        if (timerThread == null) {
            timerThread = new LockTimerThread();
        }
        // The shared handler acts as a toggle: an existing one has its pending timer removed and
        // is dropped, so coming back before 300000 ms pass keeps the lock off; with no handler, a
        // new one is created and the countdown starts.
        if (handler != null) {
            //清除之前的计时线程，释放资源
            handler.removeCallbacks(timerThread);
            handler = null;
        } else {
            //设置Handler超时时间(5)分钟
            handler = new DelayHandler(this);
            handler.postDelayed(timerThread, 300000L);
        }

        if (!"com.synerel.vf.android.BootPageActivity".equals(getClass().getName())) {
            BaseActivity.needLockCheck = false;
        }

        boolean isLoggedIn = LoginHelper.isLoggedIn();
        // Screens that need a session close when no user is logged in, unless LoginHelper counts
        // them as login-free.
        if(!isLoggedIn && !LoginHelper.isLoginFreeActivity(getClass())) {
            finish();
        }

        CpFrontBack.wake(getParent(), this);

    }

    private void initToolbar() {
        // With no toolbar view in the layout, the title views stay null and the title and button
        // setters do nothing.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            titleView = (TextView) toolbar.findViewById(R.id.toolbar_center_title);
            leftTitleView = (TextView) toolbar.findViewById(R.id.toolbar_left_title);
            rightTitleView = (TextView) toolbar.findViewById(R.id.toolbar_right_title);
            // The action bar's own title is hidden only when a centre title view exists, so the
            // title is not shown twice.
            if (titleView != null && getSupportActionBar() != null) {
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
        }
    }

    public void setLeftButton(int res, @Nullable View.OnClickListener listener) {
        if (leftTitleView != null) {
            leftTitleView.setVisibility(View.VISIBLE);
            Drawable menuDrawable = getResources().getDrawable(res);
            // setCompoundDrawables draws with the bounds it is given, so they are set to the
            // intrinsic size first.
            menuDrawable.setBounds(0, 0, menuDrawable.getIntrinsicWidth(), menuDrawable.getIntrinsicHeight());
            leftTitleView.setCompoundDrawables(menuDrawable, null, null, null);
            leftTitleView.setCompoundDrawablePadding(DimenUtil.dp2px(this, 4.0F));
            leftTitleView.setOnClickListener(listener);
        }
    }

    public void setRightTitle(String titleStr, int color, @Nullable View.OnClickListener listener) {
        if (rightTitleView != null) {
            rightTitleView.setVisibility(View.VISIBLE);
            rightTitleView.setText(titleStr);
            rightTitleView.setTextColor(color);
            rightTitleView.setOnClickListener(listener);
        }
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // A title starting with http is not copied into the centre view.
        if (toolbar != null && titleView != null && !title.toString().startsWith("http")) {
            titleView.setText(title);
        }
    }

    /**
     * Returns an empty string, not null, when no user info is held.
     */
    public String getUserToken() {
        if (WalletApplication.getInstance().getUserInfo() != null) {
            return WalletApplication.getInstance().getUserInfo().getUserToken();
        }
        return "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LoginHelper.LOGIN_REQUEST_CODE && resultCode == RESULT_OK) {
            // The login callback runs only when it is registered and user info is present.
            if(LoginHelper.loginCallback != null && !StringUtils.isEmpty(WalletApplication.getInstance().getUserInfo())) {
                LoginHelper.loginCallback.onLoggedIn(WalletApplication.getInstance().getUserInfo());
            }
        }

        // Giving up on the pattern opens the login screen and logs out; unlocking clears both lock
        // flags so later onStart calls do not lock again.
        if (requestCode == 201 && resultCode == LockPatternActivity.RESULT_GIVE_UP) {
            startActivity(new Intent(this, LoginActivity.class));
            LoginHelper.logout(this);
        }

        if (requestCode == 201 && resultCode == LockPatternActivity.RESULT_UNLOCKED) {
            BaseActivity.needLockCheck = false;
            BaseActivity.lockPatternLaunched = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.debug("lifecycle", getClass().getName() + "onResume()");
        // Sets the flag that onStart checks, except on the boot page.
        if (!"com.synerel.vf.android.BootPageActivity".equals(getClass().getName())) {
            WalletApplication.getInstance().setLoggedIn(true);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // CpFrontBack.back is skipped only for the personal info screen, while wake runs on every
        // onStart.
        if (!"com.synerel.vf.android.usercenter.personal.activity.PersonalInfoActivity".equals(getClass()
                                                                                                   .getName())) {
            CpFrontBack.back(getParent(), this);
        }

        //设置Handler超时时间(5)分钟
        if (handler == null) {
            handler = new DelayHandler(this);
            handler.postDelayed(timerThread, 300000L);
        }
        LogUtil.debug("lifecycle", getClass().getName() + "onStop()");
        // The stop caused by launching the lock screen uses up lockPatternLaunched and keeps the
        // flag; any other stop clears it so the next onStart can lock.
        if (!lockPatternLaunched) {
            WalletApplication.getInstance().setLoggedIn(false);
        } else {
            lockPatternLaunched = false;
        }

    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed = true;
        ButterKnife.unbind(this);
        // Each call in pendingCalls is cancelled when the list has been set.
        if (pendingCalls != null) {
            for (Call call : pendingCalls) {
                call.cancel();
            }
        }
    }

    protected void startActivityAnimated(Intent intent) {
        startActivity(intent);
        // The transition is overridden right after the switch starts so that it applies to this
        // switch.
        overridePendingTransition(R.anim.activity_in_from_right, R.anim.activity_out_to_normal);
    }

    protected void finishAnimated() {
        finish();
        overridePendingTransition(R.anim.activity_in_normal, R.anim.activity_out_to_right);
    }

    protected void applyDownInAnimation() {
        overridePendingTransition(R.anim.activity_down_in, R.anim.activity_out_to_normal);
    }

    /**
     * Posted as a Runnable; when the countdown ends, its run() re-arms the lock check on the
     * handler's thread.
     */
    private static class LockTimerThread extends Thread {
        @Override
        public void run() {
            BaseActivity.needLockCheck = true;
        }
    }

    /**
     * Uses the no-argument Handler constructor, so it posts to the creating thread's looper, which
     * in lifecycle callbacks is the main thread; the activity argument is not kept.
     */
    public static class DelayHandler extends Handler {
        public DelayHandler(Activity activity) {
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }
}
