package com.synerel.vf.android.usercenter.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.synerel.vf.android.AppTestRunner;
import com.synerel.vf.android.WalletApplication;
import com.synerel.vf.android.usercenter.personal.activity.UserCenterActivity;
import com.synerel.vf.android.usercenter.session.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class SessionReceiverTest extends PersonalScreens {

    @Test
    public void theLogoutBroadcastLogsOutClosesTheScreensAndOpensLogin() {
        Activity center = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("com.synerel.vf.android.session.logout").putExtra("to_login", true));
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(WalletApplication.getInstance().getUserInfo());
        assertTrue(center.isFinishing());
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
