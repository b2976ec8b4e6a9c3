package com.synerel.vf.android.comwebview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.synerel.jr.finance.R;
import com.synerel.vf.android.ApiManager;
import com.synerel.vf.android.AppTestRunner;
import com.synerel.vf.android.MainActivity;
import com.synerel.vf.android.WalletApplication;
import com.synerel.vf.android.common.login.LoginHelper;
import com.synerel.vf.android.comwebview.activity.BaseWebViewActivity;
import com.synerel.vf.android.comwebview.activity.CommonWebViewActivity;
import com.synerel.vf.android.comwebview.fragment.WebViewFragment;
import com.synerel.vf.android.homepage.MineFragment;
import com.synerel.vf.android.usercenter.api.model.LoginAndRegResponse;
import com.synerel.vf.android.usercenter.api.model.UserInfo;
import com.synerel.vf.android.usercenter.session.activity.LoginActivity;
import com.synerel.vf.android.usercenter.session.event.SessionToken;
import com.synerel.vf.stub.FinanceServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import de.greenrobot.event.EventBus;

/** In-app web pages and the web tabs against the finance stand-in. */
@RunWith(AppTestRunner.class)
public class WebPagesTest {

    private FinanceServer server;
    private String base;

    @Before
    public void setUp() throws Exception {
        server = new FinanceServer().start(0);
        base = server.getBaseUrl();
        ApiManager.setBaseUrl(base);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pageGetsParamsCookiesTitleBackRefreshClose() throws Exception {
        login();
        String url = base + "common/help";
        Intent intent = CommonWebViewActivity.createIntent(RuntimeEnvironment.getApplication(), "帮助中心", url);
        Activity activity = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
        final ShadowWebView web = shadowOf((WebView) activity.findViewById(R.id.base_webview_wb));
        idleUntil(() -> web.getLastLoadedUrl() != null);
        assertTrue(web.getLastLoadedUrl().startsWith(url + "?app_name=walletapp_android&"));
        assertTrue(CookieManager.getInstance().getCookie(base).contains("saturn="));
        assertEquals("帮助中心", ((TextView) activity.findViewById(R.id.toolbar_center_title)).getText().toString());

        activity.findViewById(R.id.refresh).performClick();
        assertEquals(1, web.getReloadInvocations());
        web.pushEntryToHistory(url);
        web.pushEntryToHistory(base + "web/licai");
        activity.findViewById(R.id.toolbar_left_title).performClick();
        assertEquals(1, web.getGoBackInvocations());
        activity.findViewById(R.id.toolbar_left_title).performClick();
        assertTrue(activity.isFinishing());

        Activity other = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        other.findViewById(R.id.turn_off).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void loginLinkLogsInAndReloadsGoHomeReturnsToMain() throws Exception {
        Activity activity = openPage("web/wph");
        WebView webView = (WebView) activity.findViewById(R.id.base_webview_wb);
        final ShadowWebView web = shadowOf(webView);
        WebViewClient client = web.getWebViewClient();

        assertTrue(client.shouldOverrideUrlLoading(webView, base + "web/licai"));
        assertTrue(web.getLastLoadedUrl().startsWith(base + "web/licai?app_name=walletapp_android&"));

        assertTrue(client.shouldOverrideUrlLoading(webView, "https://mlogin.shop.example/login"));
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(LoginHelper.LOGIN_REQUEST_CODE, login.requestCode);
        login();
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, null);
        idleUntil(() -> web.getReloadInvocations() == 1);
        assertTrue(CookieManager.getInstance().getCookie(base).contains("saturn="));

        assertTrue(client.shouldOverrideUrlLoading(webView, "shopapp://goHome"));
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginLeftWithoutLoggingInClosesTheFirstPage() throws Exception {
        Activity activity = openPage("web/wph");
        WebView webView = (WebView) activity.findViewById(R.id.base_webview_wb);
        shadowOf(webView).pushEntryToHistory(base + "web/wph");
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "shopapp://login");
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedImageLeavesThePageAndTheTabShown() throws Exception {
        Activity activity = openPage("web/wph");
        WebView page = (WebView) activity.findViewById(R.id.base_webview_wb);
        WebViewClient client = shadowOf(page).getWebViewClient();
        client.onPageStarted(page, base + "web/wph", null);
        client.onReceivedError(page, image(base + "web/wph/logo.png"), null);
        client.onPageFinished(page, base + "web/wph");
        assertEquals(View.VISIBLE, page.getVisibility());
        assertNull(ShadowToast.getLatestToast());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_licai).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WebView tab = tabWebView(main, MainActivity.TAB_LICAI);
        shadowOf(tab).getWebViewClient().onReceivedError(tab, image(base + "web/licai/logo.png"), null);
        assertEquals(View.VISIBLE, tab.getVisibility());
        View error = main.getFragmentManager().findFragmentByTag(MainActivity.TAB_LICAI).getView().findViewById(R.id.view_empty);
        assertNotEquals(View.VISIBLE, error.getVisibility());
    }

    @Test
    public void tabLeftBeforeItsHomeUrlFailsDoesNotCrash() throws Exception {
        ApiManager.setBaseUrl("http://127.0.0.1:1/");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.tab_licai).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View tab = controller.get().getFragmentManager().findFragmentByTag(MainActivity.TAB_LICAI).getView();
        final View error = tab.findViewById(R.id.view_empty);
        idleUntil(() -> error.getVisibility() == View.VISIBLE);
        tab.findViewById(R.id.tv_click_refresh).performClick();
        controller.pause().stop().destroy(); // left before the retry fails
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void webTabsLoadHomeUrlsShowErrorRetryAndReloadOnLoginLogout() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tab_licai).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WebView licaiView = tabWebView(activity, MainActivity.TAB_LICAI);
        final ShadowWebView licai = shadowOf(licaiView);
        idleUntil(() -> loaded(licai, "web/licai"));

        ((MineFragment) activity.getFragmentManager().findFragmentByTag(MainActivity.TAB_HOME)).toXjdTab(null);
        shadowOf(Looper.getMainLooper()).idle();
        View xjdTab = activity.getFragmentManager().findFragmentByTag(MainActivity.TAB_XJD).getView();
        final View error = xjdTab.findViewById(R.id.view_empty);
        idleUntil(() -> error.getVisibility() == View.VISIBLE); // logged out: no cash-loan page

        login();
        xjdTab.findViewById(R.id.tv_click_refresh).performClick();
        final ShadowWebView xjd = shadowOf(tabWebView(activity, MainActivity.TAB_XJD));
        idleUntil(() -> loaded(xjd, "web/xjd"));
        assertEquals(View.INVISIBLE, error.getVisibility());

        licaiView.loadUrl("about:blank");
        EventBus.getDefault().post(new SessionToken("login success"));
        idleUntil(() -> loaded(licai, "web/licai"));
        licaiView.loadUrl("about:blank");
        LoginHelper.logoutWithoutContext();
        idleUntil(() -> loaded(licai, "web/licai"));
    }

    @Test
    public void baseWebViewActivityAndWebViewFragmentLoadTheirPage() throws Exception {
        login();
        final String url = base + "web/wph";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseWebViewActivity.class)
                .putExtra(BaseWebViewActivity.EXTRA_URL, url);
        Activity activity = Robolectric.buildActivity(BaseWebViewActivity.class, intent).setup().get();
        assertEquals(url, shadowOf((WebView) activity.findViewById(R.id.base_webview_wb)).getLastLoadedUrl());

        WebViewFragment fragment = WebViewFragment.newInstance(url);
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        final ShadowWebView web = shadowOf((WebView) fragment.getView().findViewById(R.id.webview));
        idleUntil(() -> url.equals(web.getLastLoadedUrl()));
    }

    /** Logs a registered user in, as the login screen does. */
    private void login() {
        FinanceServer.Account account = new FinanceServer.Account();
        account.mobile = "13800000000";
        server.accounts.put(account.mobile, account);
        LoginAndRegResponse response = new LoginAndRegResponse();
        response.access_token = server.issueToken(account);
        WalletApplication.getInstance().saveUserInfo(new UserInfo(response));
    }

    private Activity openPage(String path) {
        Intent intent = CommonWebViewActivity.createIntent(RuntimeEnvironment.getApplication(), "", base + path);
        return Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
    }

    /** A request for one image of a page, as the web view reports its failure. */
    private static WebResourceRequest image(final String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<String, String>(); }
        };
    }

    private boolean loaded(ShadowWebView web, String page) {
        return web.getLastLoadedUrl() != null && web.getLastLoadedUrl().startsWith(base + page + "?app_name=");
    }

    private static WebView tabWebView(MainActivity activity, String tab) {
        View view = activity.getFragmentManager().findFragmentByTag(tab).getView();
        return ((PullToRefreshWebView) view.findViewById(R.id.prwv_web)).getRefreshableView();
    }

    private static void idleUntil(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 250 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.call());
    }
}
