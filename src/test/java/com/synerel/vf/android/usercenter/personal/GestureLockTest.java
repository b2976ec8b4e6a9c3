package com.synerel.vf.android.usercenter.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.synerel.jr.finance.R;
import com.synerel.vf.android.AppTestRunner;
import com.synerel.vf.android.WalletApplication;
import com.synerel.vf.android.base.utils.PreferenceHelper;
import com.synerel.vf.android.common.activities.BaseActivity;
import com.synerel.vf.android.usercenter.personal.activity.PersonalInfoActivity;
import com.synerel.vf.android.usercenter.personal.activity.SettingActivity;
import com.synerel.vf.android.usercenter.session.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.time.Duration;

import haibison.android.lockpattern.LockPatternActivity;

@RunWith(AppTestRunner.class)
public class GestureLockTest extends PersonalScreens {

    private static String savedPattern() {
        return PreferenceHelper.getInstance(WalletApplication.getInstance()).getString(LockPatternActivity.PREF_KEY_PATTERN);
    }

    /** Opens the lock screen of {@code intent}, taps the dots and then {@code button}. */
    private static Activity draw(Intent intent, String dots, String button) {
        Activity lock = Robolectric.buildActivity(LockPatternActivity.class, intent).setup().get();
        View root = lock.getWindow().getDecorView();
        for (char dot : dots.toCharArray()) {
            click(root.findViewWithTag(String.valueOf(dot)));
        }
        click(root.findViewWithTag(button));
        assertTrue(lock.isFinishing());
        return lock;
    }

    @Test
    public void theSettingsSwitchSetsAndRemovesThePattern() {
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        View gesture = controller.get().findViewById(R.id.iv_gesture_pwd);
        click(gesture);
        Intent create = shadowOf(controller.get()).getNextStartedActivity();
        assertNull(create.getCharArrayExtra(LockPatternActivity.EXTRA_PATTERN));
        controller.pause().stop();
        draw(create, "1236", "确定");
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1236", savedPattern());
        assertTrue(gesture.isSelected());

        click(gesture);
        Intent remove = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals("1236", new String(remove.getCharArrayExtra(LockPatternActivity.EXTRA_PATTERN)));
        controller.pause().stop();
        draw(remove, "1236", "确定");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("", savedPattern());
        assertFalse(gesture.isSelected());
    }

    /** Back within a minute: no lock; away for 5 minutes: the lock asks for the pattern. */
    private Intent lockAfterFiveMinutes(ActivityController<PersonalInfoActivity> controller) {
        PreferenceHelper.getInstance(controller.get()).putString(LockPatternActivity.PREF_KEY_PATTERN, "1478");
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        controller.restart().resume();
        assertNull(shadowOf(controller.get()).getNextStartedActivityForResult());
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        controller.restart();
        ShadowActivity.IntentForResult lock = shadowOf(controller.get()).getNextStartedActivityForResult();
        assertNotNull(lock);
        assertEquals("1478", new String(lock.intent.getCharArrayExtra(LockPatternActivity.EXTRA_PATTERN)));
        return lock.intent;
    }

    @Test
    public void afterFiveMinutesAwayThePatternUnlocks() {
        ActivityController<PersonalInfoActivity> controller = Robolectric.buildActivity(PersonalInfoActivity.class).setup();
        Intent intent = lockAfterFiveMinutes(controller);
        Activity lock = draw(intent, "1478", "确定");
        assertEquals(203, shadowOf(lock).getResultCode());

        shadowOf(controller.get()).receiveResult(intent, 203, null);
        assertNotNull(WalletApplication.getInstance().getUserInfo());
        assertFalse(controller.get().isFinishing());
    }

    @Test
    public void theLockComesOnceTheScreenThatStartedTheTimerIsCollected() throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5)); // the login screen's timer has run
        Field timer = BaseActivity.class.getDeclaredField("timerThread");
        timer.setAccessible(true);
        timer.set(null, null); // as in a new process: the next screen started makes the timer
        ActivityController<SettingActivity> first = Robolectric.buildActivity(SettingActivity.class).setup();
        WeakReference<Activity> gone = new WeakReference<Activity>(first.get());
        first.pause().stop().destroy();
        first = null;
        for (int i = 0; i < 20 && gone.get() != null; i++) {
            System.gc();
        }
        assertNull(gone.get());
        lockAfterFiveMinutes(Robolectric.buildActivity(PersonalInfoActivity.class).setup());
    }

    @Test
    public void givingUpTheLockLogsOut() {
        ActivityController<PersonalInfoActivity> controller = Robolectric.buildActivity(PersonalInfoActivity.class).setup();
        Intent intent = lockAfterFiveMinutes(controller);
        Activity lock = draw(intent, "", "忘记手势密码");
        assertEquals(202, shadowOf(lock).getResultCode());

        shadowOf(controller.get()).receiveResult(intent, 202, null);
        assertNull(WalletApplication.getInstance().getUserInfo());
        assertEquals(LoginActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
