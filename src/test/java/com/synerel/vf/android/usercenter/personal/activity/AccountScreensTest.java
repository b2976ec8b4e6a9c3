package com.synerel.vf.android.usercenter.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.synerel.jr.finance.R;
import com.synerel.vf.android.ApiManager;
import com.synerel.vf.android.AppTestRunner;
import com.synerel.vf.android.WalletApplication;
import com.synerel.vf.android.api.utils.CryptoUtils;
import com.synerel.vf.android.api.utils.EncodeUtils;
import com.synerel.vf.android.uicomponent.VfMineItemView;
import com.synerel.vf.android.uicomponent.dialog.CommonDialog;
import com.synerel.vf.android.usercenter.personal.PersonalScreens;
import com.synerel.vf.android.usercenter.session.activity.LoginActivity;
import com.synerel.vf.stub.HomeRoutes;
import com.synerel.vf.stub.PersonalRoutes;
import com.synerel.vf.stub.SessionRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** The account screens (phone, passwords, feedback, about, bank cards, messages) against the finance stand-in. */
@RunWith(AppTestRunner.class)
public class AccountScreensTest extends PersonalScreens {

    private void refreshUser() throws Exception {
        String token = WalletApplication.getInstance().getUserInfo().getUserToken();
        WalletApplication.getInstance().setUser(ApiManager.userApi.getUserBaseInfo(token).execute().body().getResults());
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return (intent == null ? Robolectric.buildActivity(type) : Robolectric.buildActivity(type, intent)).setup().get();
    }

    private static Intent next(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private String smsCode(final String key) throws Exception {
        waitUntil(() -> server.smsCodes.containsKey(key));
        return server.smsCodes.get(key);
    }

    @Test
    public void bindsAFirstPhoneOwnedByAnotherAccountAfterAsking() throws Exception {
        account.extra.put("bindmobile", "");
        refreshUser();
        SessionRoutes.of(server).addAccount("13900001111", "x");
        BindFirstActivity first = open(BindFirstActivity.class, null);
        type(first, R.id.phone_number_et, "13900001111");
        click(first.findViewById(R.id.bind_phone_next));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_left));

        BindPhoneActivity bind = open(BindPhoneActivity.class, next(first, BindPhoneActivity.class));
        type(bind, R.id.message_verti_et, smsCode("bind:13900001111"));
        click(bind.findViewById(R.id.bind_phone_next));
        waitUntil(bind::isFinishing);
        assertTrue(first.isFinishing());
        assertEquals("", server.accounts.get("13900001111").extra.get("bindmobile"));
        Activity settings = open(SettingActivity.class, next(bind, SettingActivity.class));
        assertEquals("139****1111", ((VfMineItemView) settings.findViewById(R.id.phone_item)).mRihgtTv.getText().toString());
    }

    @Test
    public void aRefusedSmsCodeRequestKeepsTheBindingScreen() throws Exception {
        account.extra.put("bindmobile", "");
        refreshUser();
        SessionRoutes.of(server).addAccount("13900001111", "x").extra.put("loginFailures", 3); // a captcha is asked
        BindPhoneActivity bind = open(BindPhoneActivity.class,
                BindPhoneActivity.newIntent(WalletApplication.getInstance(), "13900001111", null, null));
        View screen = bind.findViewById(R.id.normal_view_contain); // hidden while a secure check loads
        waitUntil(() -> screen.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, bind.findViewById(R.id.secure_contain).getVisibility());
        type(bind, R.id.check_code_et, "0000000");
        click(bind.findViewById(R.id.bind_phone_next));
        waitUntil(() -> "图片验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil(() -> screen.getVisibility() == View.VISIBLE); // with a new captcha
        assertFalse(bind.isFinishing());

        type(bind, R.id.check_code_et, SessionRoutes.of(server).captchaFor("13900001111"));
        click(bind.findViewById(R.id.bind_phone_next));
        waitUntil(() -> bind.findViewById(R.id.smscode_content).getVisibility() == View.VISIBLE); // the code was sent
        type(bind, R.id.message_verti_et, smsCode("bind:13900001111"));
        click(bind.findViewById(R.id.bind_phone_next));
        waitUntil(bind::isFinishing);
        assertEquals("13900001111", account.extra.get("bindmobile"));
    }

    @Test
    public void aFailedSecureCheckOffersTheRetry() throws Exception {
        account.extra.put("bindmobile", "");
        refreshUser();
        ApiManager.setBaseUrl("http://127.0.0.1:1/");
        BindPhoneActivity bind = open(BindPhoneActivity.class,
                BindPhoneActivity.newIntent(WalletApplication.getInstance(), "13900001111", null, null));
        waitUntil(() -> bind.findViewById(R.id.net_error_view).getVisibility() == View.VISIBLE);

        ApiManager.setBaseUrl(server.getBaseUrl());
        click(bind.findViewById(R.id.tv_click_refresh));
        waitUntil(() -> bind.findViewById(R.id.normal_view_contain).getVisibility() == View.VISIBLE);
    }

    @Test
    public void changesThePhoneAfterVerifyingTheOldOne() throws Exception {
        ModifyBindPhoneActivity old = open(ModifyBindPhoneActivity.class,
                new Intent().putExtra("phone", "138****5678"));
        type(old, R.id.message_verti_et, smsCode("check:13812345678"));
        click(old.findViewById(R.id.modify_phone_finish));
        waitUntil(() -> shadowOf(old).peekNextStartedActivity() != null);
        BindFirstActivity first = open(BindFirstActivity.class, next(old, BindFirstActivity.class));
        type(first, R.id.phone_number_et, "13700002222");
        click(first.findViewById(R.id.bind_phone_next));
        waitUntil(() -> shadowOf(first).peekNextStartedActivity() != null);

        ReBindPhoneActivity rebind = open(ReBindPhoneActivity.class, next(first, ReBindPhoneActivity.class));
        type(rebind, R.id.message_verti_et, smsCode("rebind:13700002222"));
        click(rebind.findViewById(R.id.bind_phone_next));
        waitUntil(rebind::isFinishing);
        assertEquals("13700002222", account.extra.get("bindmobile"));
        assertTrue(old.isFinishing() && first.isFinishing());
    }

    /** From the pay-password row: the login password, then the SMS code and the new pay password. */
    private SetPaypsdActivity payPasswordScreen(ModifyPayPsdActivity check) throws Exception {
        type(check, R.id.pass_et, "abc123");
        click(check.findViewById(R.id.setting_paypsd_next));
        waitUntil(() -> shadowOf(check).peekNextStartedActivity() != null);
        return open(SetPaypsdActivity.class, next(check, SetPaypsdActivity.class));
    }

    private static void submit(SetPaypsdActivity set, String code, String password) {
        type(set, R.id.message_verti_et, code);
        type(set, R.id.pass_et, password);
        type(set, R.id.more_psd_et, password);
        click(set.findViewById(R.id.setting_paypsd_next));
    }

    @Test
    public void setsThePayPasswordWithTheSmsCodeThenChangesIt() throws Exception {
        ModifyPayPsdActivity check = open(ModifyPayPsdActivity.class, null);
        SetPaypsdActivity set = payPasswordScreen(check);
        String code = smsCode("wallet:13812345678");
        submit(set, code, "abc123");
        assertEquals(set.getString(R.string.ppsd_eq_psd), ShadowToast.getTextOfLatestToast());

        submit(set, code.equals("111111") ? "222222" : "111111", "pay789");
        waitUntil(() -> set.getString(R.string.phone_codeerror).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(account.payPassword);

        submit(set, code, "pay789");
        waitUntil(set::isFinishing);
        assertTrue(check.isFinishing());
        String salt = WalletApplication.getInstance().getCurrentUser().salt;
        assertEquals(CryptoUtils.digest((CryptoUtils.digest("pay789".getBytes()) + salt).getBytes()), account.payPassword);

        SetPaypsdActivity change = payPasswordScreen(open(ModifyPayPsdActivity.class, null));
        submit(change, smsCode("wallet:13812345678"), "pay456");
        waitUntil(change::isFinishing);
        assertEquals(CryptoUtils.digest((CryptoUtils.digest("pay456".getBytes()) + salt).getBytes()), account.payPassword);
    }

    @Test
    public void afterBindingWithNoUserFromTheServerThePayPasswordScreenUsesTheLoggedInOne() throws Exception {
        ModifyPayPsdActivity check = open(ModifyPayPsdActivity.class, null);
        type(check, R.id.pass_et, "abc123");
        click(check.findViewById(R.id.setting_paypsd_next));
        waitUntil(() -> shadowOf(check).peekNextStartedActivity() != null); // the login password was checked
        server.route("/user/get_user_baseinfo/v1", request -> null);
        SetPaypsdActivity set = open(SetPaypsdActivity.class,
                SetPaypsdActivity.createIntent(WalletApplication.getInstance(), 1, CryptoUtils.encode("abc123".getBytes())));
        smsCode("wallet:13812345678"); // sent on opening, for the user of the login
        server.smsCodes.remove("wallet:13812345678");
        click(set.findViewById(R.id.verti_btn));
        smsCode("wallet:13812345678");
    }

    @Test
    public void theNextButtonIsEnabledWhenTheSmsCodeIsTypedLast() throws Exception {
        SetPaypsdActivity set = payPasswordScreen(open(ModifyPayPsdActivity.class, null));
        type(set, R.id.pass_et, "pay789");
        type(set, R.id.more_psd_et, "pay789");
        View next = set.findViewById(R.id.setting_paypsd_next);
        assertFalse(next.isEnabled());
        type(set, R.id.message_verti_et, smsCode("wallet:13812345678"));
        assertTrue(next.isEnabled());
    }

    private String login(String password) throws Exception {
        String name = EncodeUtils.encode(account.mobile);
        Map<String, String> params = new HashMap<String, String>();
        params.put("username", name);
        params.put("password", CryptoUtils.encrypt(password.getBytes()));
        params.put("sessionId", ApiManager.userApi.secureCheck("LOGIN", name).execute().body().getResults().getSessionId());
        return ApiManager.userApi.login(params).execute().body().getResultCode();
    }

    @Test
    public void changesTheLoginPasswordAndAsksForANewLogin() throws Exception {
        SetLoginPsdActivity screen = open(SetLoginPsdActivity.class, null);
        type(screen, R.id.pass_et, "abc123");
        type(screen, R.id.setpass_et, "new456x");
        type(screen, R.id.setsure_pass_et, "new456x");
        click(screen.findViewById(R.id.setting_loginpsd_next));
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        next(screen, LoginActivity.class);
        assertNull(WalletApplication.getInstance().getUserInfo());
        assertEquals("10005", login("abc123"));
        assertEquals("0", login("new456x"));
    }

    @Test
    public void sendsFeedbackOfTwentyCharactersOrMore() throws Exception {
        FeedBackActivity screen = open(FeedBackActivity.class, null);
        View commit = screen.findViewById(R.id.tv_commit);
        type(screen, R.id.feedback_content_et, "太短了");
        assertFalse(commit.isEnabled());
        click(commit);
        waitUntil(() -> "反馈内容需20-500字".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(account.extra.get("feedback"));

        type(screen, R.id.feedback_content_et, "希望增加更多的理财产品，以及按月查看收益的功能。");
        type(screen, R.id.phone_et, "13800000000");
        assertTrue(commit.isEnabled());
        click(commit);
        waitUntil(screen::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13800000000", ((java.util.List<String[]>) account.extra.get("feedback")).get(0)[1]);
    }

    @Test
    public void aboutShowsTheVersionAndOffersTheUpdate() throws Exception {
        HomeRoutes.of(server).publishRelease("vipfinance_android", "1.2.0", "1", "新增功能");
        AboutUsActivity about = open(AboutUsActivity.class, null);
        assertEquals("版本1.0.0", ((TextView) about.findViewById(R.id.version_name)).getText().toString());
        TextView update = (TextView) about.findViewById(R.id.update_version);
        waitUntil(() -> update.getVisibility() == View.VISIBLE);
        assertEquals("立即更新到1.2.0", update.getText().toString());

        click(update);
        DialogFragment dialog = (DialogFragment) about.getFragmentManager().findFragmentByTag("uapdate_version_dialog");
        assertEquals("新增功能", ((TextView) dialog.getDialog().findViewById(R.id.update_info)).getText().toString());
        click(dialog.getDialog().findViewById(R.id.go_update));
        Intent download = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertTrue(download.getDataString().startsWith(server.getBaseUrl() + "download/vipfinance_android-1.2.0.apk"));
    }

    @Test
    public void aboutTakesAnUpdateWithAShortAddressOrNoType() throws Exception {
        Map<String, Object> release = new HashMap<String, Object>();
        release.put("app_version", "1.2.0");
        release.put("update_type", "1");
        release.put("updateURL", "");
        server.route("/common/version/v1", request -> release);
        AboutUsActivity about = open(AboutUsActivity.class, null);
        TextView update = (TextView) about.findViewById(R.id.update_version);
        waitUntil(() -> update.getVisibility() == View.VISIBLE);
        click(update);
        assertTrue(about.getFragmentManager().findFragmentByTag("uapdate_version_dialog") instanceof DialogFragment);

        release.remove("update_type");
        AboutUsActivity untyped = open(AboutUsActivity.class, null);
        waitUntil(() -> untyped.findViewById(R.id.update_version).getVisibility() == View.VISIBLE);
        click(untyped.findViewById(R.id.update_version));
        assertNull(untyped.getFragmentManager().findFragmentByTag("uapdate_version_dialog"));
    }

    @Test
    public void listsTheBankCardsAndTheMessages() throws Exception {
        PersonalRoutes.bindCard(account, "招商银行", "6225880012345678");
        ShowBankCardActivity cards = open(ShowBankCardActivity.class, null);
        ListView list = (ListView) cards.findViewById(R.id.bank_cardlist);
        waitUntil(() -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("招商银行", ((TextView) row.findViewById(R.id.bank_name)).getText().toString());
        assertEquals("借记卡", ((TextView) row.findViewById(R.id.bank_cardtype)).getText().toString());
        assertEquals("5678", ((TextView) row.findViewById(R.id.bank_cardnum4)).getText().toString());
        assertEquals("手机尾号5678", ((TextView) row.findViewById(R.id.phone_last_text)).getText().toString());

        ListView messages = (ListView) open(MessagCenterActivity.class, null).findViewById(R.id.message_listview);
        assertEquals(2, messages.getAdapter().getCount());
        View message = messages.getAdapter().getView(0, null, messages);
        assertEquals("12-24", ((TextView) message.findViewById(R.id.msg_time)).getText().toString());
    }
}
