package com.synerel.vf.android.usercenter.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.synerel.jr.finance.R;
import com.synerel.vf.android.AppTestRunner;
import com.synerel.vf.android.WalletApplication;
import com.synerel.vf.android.push.PushService;
import com.synerel.vf.android.uicomponent.VfMineItemView;
import com.synerel.vf.android.uicomponent.dialog.CommonDialog;
import com.synerel.vf.android.usercenter.personal.activity.FeedBackActivity;
import com.synerel.vf.android.usercenter.personal.activity.ModifyBindPhoneActivity;
import com.synerel.vf.android.usercenter.personal.activity.ModifyPayPsdActivity;
import com.synerel.vf.android.usercenter.personal.activity.SetLoginPsdActivity;
import com.synerel.vf.android.usercenter.personal.activity.SettingActivity;
import com.synerel.vf.android.usercenter.personal.activity.UserCenterActivity;
import com.synerel.vf.android.usercenter.session.activity.LoginActivity;
import com.synerel.vf.stub.HomeRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(AppTestRunner.class)
public class SettingActivityTest extends PersonalScreens {

    private static Activity openSettings() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsVersionAndPhoneAndTheRowsOpenTheAccountScreens() {
        Activity center = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        click(center.findViewById(R.id.menu_setting));
        Activity settings = Robolectric.buildActivity(SettingActivity.class, shadowOf(center).getNextStartedActivity()).setup().get();

        assertEquals("版本1.0.0", ((VfMineItemView) settings.findViewById(R.id.about_version_item)).mRihgtTv.getText().toString());
        assertEquals("138****5678", ((VfMineItemView) settings.findViewById(R.id.phone_item)).mRihgtTv.getText().toString());
        click(settings.findViewById(R.id.phone_item));
        Intent phone = shadowOf(settings).getNextStartedActivity();
        assertEquals(ModifyBindPhoneActivity.class.getName(), phone.getComponent().getClassName());
        assertEquals("138****5678", phone.getStringExtra("phone"));
        click(settings.findViewById(R.id.pay_password_item));
        assertEquals(ModifyPayPsdActivity.class.getName(), started(settings));
        click(settings.findViewById(R.id.login_password_item));
        assertEquals(SetLoginPsdActivity.class.getName(), started(settings));
        click(settings.findViewById(R.id.feed_back_item));
        assertEquals(FeedBackActivity.class.getName(), started(settings));
    }

    @Test
    public void theVersionRowSaysLatestOrOffersTheOptionalOrForcedUpdate() throws Exception {
        Activity settings = openSettings();
        final View versionRow = settings.findViewById(R.id.about_version_item);
        click(versionRow);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog);
        assertEquals("您已经是最新版本了", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_message)).getText().toString());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_left));

        final Fragment fragment = settings.getFragmentManager().findFragmentById(R.id.content_container);
        HomeRoutes.of(server).publishRelease("sampleapp_android", "1.1.0", "1", "新增功能");
        click(versionRow);
        waitUntil(() -> fragment.getChildFragmentManager().findFragmentByTag("uapdate_version_dialog") != null);
        Dialog optional = ((DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("uapdate_version_dialog")).getDialog();
        assertEquals("新增功能", ((TextView) optional.findViewById(R.id.update_info)).getText().toString());
        assertEquals(View.VISIBLE, optional.findViewById(R.id.refuse_update).getVisibility());
        click(optional.findViewById(R.id.refuse_update));
        assertNull(fragment.getChildFragmentManager().findFragmentByTag("uapdate_version_dialog"));

        HomeRoutes.of(server).publishRelease("sampleapp_android", "2.0.0", "2", "必须更新");
        click(versionRow);
        waitUntil(() -> fragment.getChildFragmentManager().findFragmentByTag("uapdate_version_dialog") != null);
        Dialog forced = ((DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("uapdate_version_dialog")).getDialog();
        assertEquals(View.GONE, forced.findViewById(R.id.update_bt_contian).getVisibility());
        click(forced.findViewById(R.id.must_update));
        Intent download = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertTrue(download.getDataString().startsWith(server.getBaseUrl() + "download/sampleapp_android-2.0.0.apk"));
    }

    @Test
    public void aVersionAnswerWithoutReleaseOrUpdateTypeOffersNoUpdate() throws Exception {
        Activity settings = openSettings();
        View versionRow = settings.findViewById(R.id.about_version_item);
        server.route("/common/version/v1", request -> null);
        click(versionRow);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog);
        assertEquals("您已经是最新版本了", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_message)).getText().toString());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_left));

        server.route("/common/version/v1", request -> java.util.Collections.singletonMap("app_version", "2.0.0"));
        click(versionRow);
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing()); // the loading one: answered
        Fragment fragment = settings.getFragmentManager().findFragmentById(R.id.content_container);
        assertNull(fragment.getChildFragmentManager().findFragmentByTag("uapdate_version_dialog"));
    }

    private static boolean startedPushService(Application app) {
        boolean started = false;
        for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
            started |= PushService.class.getName().equals(service.getComponent().getClassName());
        }
        return started;
    }

    @Test
    public void thePushSwitchStopsAndStartsPush() {
        Activity settings = openSettings();
        View switcher = settings.findViewById(R.id.switcher_img);
        assertTrue(switcher.isSelected());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearStartedServices(); // the start's own request for it

        click(switcher);
        assertFalse(switcher.isSelected());
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "com.synerel.vf.android.push.shutdown".equals(i.getAction())));
        assertFalse(startedPushService(app));
        click(switcher);
        assertTrue(switcher.isSelected());
        assertTrue(startedPushService(app));
    }

    @Test
    public void logoutAsksThenLogsOutAndOpensTheLoginScreen() {
        Activity settings = openSettings();
        click(settings.findViewById(R.id.safe_exit));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(settings.getString(R.string.exit_app_sure), ((TextView) ask.findViewById(R.id.common_dialog_message)).getText().toString());

        click(ask.findViewById(R.id.common_dialog_right));
        assertNull(WalletApplication.getInstance().getUserInfo());
        assertEquals(LoginActivity.class.getName(), started(settings));
        assertTrue(settings.isFinishing());
    }
}
