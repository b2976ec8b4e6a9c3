package com.synerel.vf.android.usercenter.session.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.synerel.jr.finance.R;
import com.synerel.vf.android.ApiManager;
import com.synerel.vf.android.AppTestRunner;
import com.synerel.vf.android.MainActivity;
import com.synerel.vf.android.WalletApplication;
import com.synerel.vf.android.api.utils.CryptoUtils;
import com.synerel.vf.android.homepage.MineFragment;
import com.synerel.vf.android.homepage.api.model.MineConvertModel;
import com.synerel.vf.android.homepage.api.model.MineConvertType;
import com.synerel.vf.android.usercenter.session.event.SessionBase;
import com.synerel.vf.android.usercenter.session.event.SessionRequest;
import com.synerel.vf.android.usercenter.session.event.SessionToken;
import com.synerel.vf.stub.FinanceServer;
import com.synerel.vf.stub.SessionRoutes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import de.greenrobot.event.EventBus;

/** Log in, register and forgot password, driven through the screens against the finance stand-in. */
@RunWith(AppTestRunner.class)
public class SessionScreensTest {

    private static final String PHONE = "13800138000";

    private FinanceServer server;
    private final List<SessionBase> events = new ArrayList<SessionBase>();

    @Before
    public void setUp() throws Exception {
        server = new FinanceServer().start(0);
        ApiManager.setBaseUrl(server.getBaseUrl());
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    public void onEvent(SessionBase event) {
        events.add(event);
    }

    @Test
    public void logsInFromTheHomeTab() throws Exception {
        SessionRoutes.of(server).addAccount(PHONE, CryptoUtils.encrypt("abc123".getBytes()));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        MineFragment home = (MineFragment) main.getFragmentManager().findFragmentByTag(MainActivity.TAB_HOME);
        home.toLoginOrRegister();
        final LoginActivity login = next(main, LoginActivity.class);
        submitLogin(login, PHONE, "abc123");
        idleUntil(() -> login.isFinishing() && WalletApplication.getInstance().getCurrentUser() != null);
        assertEquals(PHONE, server.tokens.get(WalletApplication.getInstance().getUserInfo().getUserToken()).mobile);
        assertTrue(posted("login success"));

        controller.pause().resume();
        final ListAdapter items = ((PullToRefreshListView) home.getView()
                .findViewById(R.id.pull_to_refresh_list_view)).getRefreshableView().getAdapter();
        idleUntil(() -> types(items).contains(MineConvertType.TYPE_HEADER_NEW_USER));
        assertFalse(types(items).contains(MineConvertType.TYPE_HEADER_NOT_LOGIN));
    }

    @Test
    public void wrongPasswordShowsTheServerMessageThenACaptchaIsRequired() throws Exception {
        SessionRoutes.of(server).addAccount(PHONE, CryptoUtils.encrypt("abc123".getBytes()))
                .extra.put("loginFailures", 2);
        final LoginActivity login = start(LoginActivity.createIntent(RuntimeEnvironment.getApplication(), 0, 0),
                LoginActivity.class);
        submitLogin(login, PHONE, "abc124");
        idleUntil(() -> login.mSecureView.getVisibility() == View.VISIBLE);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());

        submitLogin(login, PHONE, "abc123");
        assertEquals(View.VISIBLE, login.error_verify_notice.getVisibility());
        assertNull(WalletApplication.getInstance().getUserInfo());
        login.mCheckCodeText.setText(SessionRoutes.of(server).captchaFor(PHONE));
        login.loginSubmitBtn.performClick();
        idleUntil(() -> WalletApplication.getInstance().getUserInfo() != null);
    }

    @Test
    public void emptyOrInvalidAccountIsRefusedBeforeAnyCall() throws Exception {
        LoginActivity login = start(LoginActivity.createSingleTopIntent(RuntimeEnvironment.getApplication()),
                LoginActivity.class);
        for (String account : new String[]{"", "1380013"}) {
            submitLogin(login, account, "abc123");
            assertEquals(View.VISIBLE, login.accountNotice.getVisibility());
            assertEquals(login.getString(R.string.hint_account), login.accountNotice.getText().toString());
        }
        assertNull(login.sessionId);
    }

    @Test
    public void registersInTwoStepsAndIsLoggedIn() throws Exception {
        LoginActivity login = start(LoginActivity.createIntent(RuntimeEnvironment.getApplication(), 0, 0),
                LoginActivity.class);
        login.findViewById(R.id.right_register).performClick();
        final RegisterFirstStepActivity first = next(login, RegisterFirstStepActivity.class);
        first.phoneNumberEt.setText(PHONE);
        click(first.registerFirstStepSubmitBtn);
        idleUntil(() -> server.smsCodes.containsKey("register:" + PHONE) && shadowOf(first).peekNextStartedActivity() != null);
        final RegisterSecondStepActivity second = next(first, RegisterSecondStepActivity.class);
        second.labelVertiEt.setText(server.smsCodes.get("register:" + PHONE));
        second.passEt.setText("abc123");
        second.passAgainEt.setText("abc123");
        click(second.registerSecondStepSubmitBtn);
        idleUntil(() -> second.isFinishing() && first.isFinishing());
        assertEquals(PHONE, server.tokens.get(WalletApplication.getInstance().getUserInfo().getUserToken()).mobile);
        assertEquals(CryptoUtils.encrypt("abc123".getBytes()), server.accounts.get(PHONE).password);
    }

    @Test
    public void registeredPhoneShowsTheForgotPasswordLink() throws Exception {
        SessionRoutes.of(server).addAccount(PHONE, CryptoUtils.encrypt("abc123".getBytes()));
        final RegisterFirstStepActivity first = start(
                RegisterFirstStepActivity.newIntent(RuntimeEnvironment.getApplication(), PHONE),
                RegisterFirstStepActivity.class);
        click(first.registerFirstStepSubmitBtn);
        idleUntil(() -> first.loginForgetPassBtn.getVisibility() == View.VISIBLE);
        assertEquals("该手机号已注册", first.registerOneErrorTip.getText().toString());
        click(first.loginForgetPassBtn);
        assertEquals(PHONE, next(first, FindPassInputAccountActivity.class).accountEt.getText().toString());
    }

    @Test
    public void mismatchedPasswordsAreRefused() throws Exception {
        RegisterSecondStepActivity second = start(RegisterSecondStepActivity.createIntent(
                RuntimeEnvironment.getApplication(), PHONE, "ssid", "session"), RegisterSecondStepActivity.class);
        second.labelVertiEt.setText("123456");
        second.passEt.setText("abc123");
        second.passAgainEt.setText("abc124");
        click(second.registerSecondStepSubmitBtn);
        assertEquals(View.VISIBLE, second.error_pass_again_tip_tv.getVisibility());
        assertEquals(second.getString(R.string.j_not_same), second.error_pass_again_tip_tv.getText().toString());
        assertTrue(server.accounts.isEmpty());
    }

    @Test
    public void resetsThePasswordThenOnlyTheNewOneLogsIn() throws Exception {
        SessionRoutes.of(server).addAccount(PHONE, CryptoUtils.encrypt("abc123".getBytes()));
        LoginActivity login = start(LoginActivity.createIntent(RuntimeEnvironment.getApplication(), 0, 0),
                LoginActivity.class);
        click(login.forgetPassTv);
        final FindPassInputAccountActivity first = next(login, FindPassInputAccountActivity.class);
        first.accountEt.setText(PHONE);
        click(first.findPassNextStep);
        idleUntil(() -> shadowOf(first).peekNextStartedActivity() != null);
        final FindPassResetPassActivity reset = next(first, FindPassResetPassActivity.class);
        reset.labelVertiEt.setText(server.smsCodes.get("reset:" + PHONE));
        reset.passEt.setText("xyz789");
        reset.passAgainEt.setText("xyz789");
        click(reset.findpassThirdStepSubmitBtn);
        idleUntil(reset::isFinishing);
        assertTrue(first.isFinishing());
        assertTrue(events.get(events.size() - 1) instanceof SessionRequest);

        final LoginActivity again = next(reset, LoginActivity.class);
        submitLogin(again, PHONE, "abc123");
        idleUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()) && again.sessionId.length() > 0);
        submitLogin(again, PHONE, "xyz789");
        idleUntil(() -> WalletApplication.getInstance().getUserInfo() != null);
    }

    @Test
    public void unregisteredPhoneShowsTheRegisterLink() throws Exception {
        final FindPassInputAccountActivity first = start(
                FindPassInputAccountActivity.createIntent(RuntimeEnvironment.getApplication(), PHONE),
                FindPassInputAccountActivity.class);
        click(first.findPassNextStep);
        idleUntil(() -> first.tvRegister.getVisibility() == View.VISIBLE);
        assertEquals("该手机号未注册", first.noticeTv.getText().toString());
        click(first.tvRegister);
        assertEquals(PHONE, next(first, RegisterFirstStepActivity.class).phoneNumberEt.getText().toString());
    }

    private void submitLogin(LoginActivity login, String account, String password) {
        login.accountEt.setText(account);
        login.passEt.setText(password);
        click(login.loginSubmitBtn);
    }

    private boolean posted(String token) {
        for (SessionBase event : events) {
            if (event instanceof SessionToken && token.equals(((SessionToken) event).getToken())) {
                return true;
            }
        }
        return false;
    }

    private static List<MineConvertType> types(ListAdapter adapter) {
        List<MineConvertType> types = new ArrayList<MineConvertType>();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof MineConvertModel) {
                types.add(((MineConvertModel) adapter.getItem(i)).getCurType());
            }
        }
        return types;
    }

    /** A tap: ButterKnife ignores a second tap until the main looper has run. */
    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T start(Intent intent, Class<T> type) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen the given one opened, started as Android would. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(intent, type);
    }

    private static void idleUntil(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 250 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.call());
    }
}
