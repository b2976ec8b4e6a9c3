package com.synerel.vf.android.homepage;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.synerel.jr.finance.R;
import com.synerel.vf.android.ApiManager;
import com.synerel.vf.android.AppTestRunner;
import com.synerel.vf.android.MainActivity;
import com.synerel.vf.android.WalletApplication;
import com.synerel.vf.android.common.util.PrefsUtil;
import com.synerel.vf.android.comwebview.activity.CommonWebViewActivity;
import com.synerel.vf.android.homepage.api.model.MineConvertModel;
import com.synerel.vf.android.homepage.api.model.MineConvertType;
import com.synerel.vf.android.homepage.api.model.ModuleModel;
import com.synerel.vf.android.usercenter.api.model.LoginAndRegResponse;
import com.synerel.vf.android.usercenter.api.model.UserInfo;
import com.synerel.vf.android.usercenter.personal.activity.UserCenterActivity;
import com.synerel.vf.android.usercenter.session.activity.LoginActivity;
import com.synerel.vf.stub.FinanceServer;
import com.synerel.vf.stub.HomeRoutes;
import com.synerel.vf.stub.SessionRoutes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class HomeDashboardTest {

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
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    @Test
    public void loggedOutDashboardAndPullToRefresh() throws Exception {
        final MainActivity activity = start();
        assertEquals(MineConvertType.TYPE_HEADER_NOT_LOGIN, type(activity, 0));
        assertEquals("登录查看我的资产", text(row(activity, MineConvertType.TYPE_HEADER_NOT_LOGIN), R.id.tv_header_title));
        assertEquals(1, count(activity, MineConvertType.TYPE_BANNER));
        assertEquals(1, count(activity, MineConvertType.TYPE_WATER_MARK));
        assertEquals(1, count(activity, MineConvertType.TYPE_BRAND_NOT_LOGIN));
        assertEquals(2, count(activity, MineConvertType.TYPE_PRODUCT_NOT_LOGIN));

        HomeRoutes.of(server).publishModule("jrappsy", "水印", HomeRoutes.Audience.ALL, "activity/autumn");
        PullToRefreshListView pull = (PullToRefreshListView) activity.findViewById(R.id.pull_to_refresh_list_view);
        touch(pull, MotionEvent.ACTION_DOWN, 10);
        touch(pull, MotionEvent.ACTION_MOVE, 200);
        touch(pull, MotionEvent.ACTION_UP, 400);
        assertTrue(pull.isRefreshing());
        await(new Callable<Boolean>() {
            public Boolean call() {
                return count(activity, MineConvertType.TYPE_WATER_MARK) == 2;
            }
        });
        assertFalse(pull.isRefreshing());
    }

    @Test
    public void failedLoadShowsRetryThatReloads() throws Exception {
        ApiManager.setBaseUrl("http://127.0.0.1:1/");
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final View empty = activity.findViewById(R.id.ll_empty);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return empty.getVisibility() == View.VISIBLE;
            }
        });
        ApiManager.setBaseUrl(base);
        click(activity.findViewById(R.id.tv_click_refresh));
        await(new Callable<Boolean>() {
            public Boolean call() {
                return adapter(activity).getCount() > 0;
            }
        });
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(MineConvertType.TYPE_HEADER_NOT_LOGIN, type(activity, 0));
    }

    @Test
    public void loggedInDashboardShowsAssetsAndGrid() throws Exception {
        HomeRoutes.invest(logIn(), "hqb", "1000", 3);
        MainActivity activity = start();
        assertEquals(MineConvertType.TYPE_HEADER_OLD_USER, type(activity, 0));
        assertEquals(MineConvertType.TYPE_HEADER_SUMMARIZE_FINANCE, type(activity, 1));
        assertEquals(0, count(activity, MineConvertType.TYPE_BRAND_NOT_LOGIN));
        assertEquals(1, count(activity, MineConvertType.TYPE_ADVANCE_CONSUME_WPH));
        View header = row(activity, MineConvertType.TYPE_HEADER_OLD_USER);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("1000.00", text(header, R.id.tv_total_money));
        assertEquals("0.10", text(header, R.id.tv_yesterday_profit));
        assertEquals("0.29", text(header, R.id.tv_total_profit));
        View cell = grid(activity).getChildAt(0);
        assertEquals("活期宝", text(cell, R.id.tv_finance_name));
        assertEquals("1000.00", text(cell, R.id.tv_finance_profit));

        click(cell.findViewById(R.id.ll_finance_container));
        assertWebPage(activity, base + "licai/product/hqb");
        click(header.findViewById(R.id.iv_login_person_center));
        assertEquals(UserCenterActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void hiddenAmountsStayHiddenAfterRestart() throws Exception {
        HomeRoutes.invest(logIn(), "dqb", "500", 1);
        MainActivity activity = start();
        click(row(activity, MineConvertType.TYPE_HEADER_OLD_USER).findViewById(R.id.iv_show_hide_amount));
        assertEquals("****", text(row(activity, MineConvertType.TYPE_HEADER_OLD_USER), R.id.tv_yesterday_profit));
        activity.finish();

        MainActivity restarted = start();
        View header = row(restarted, MineConvertType.TYPE_HEADER_OLD_USER);
        assertEquals("****", text(header, R.id.tv_yesterday_profit));
        assertEquals("****", text(header, R.id.tv_total_profit));
        assertEquals("****", text(grid(restarted).getChildAt(1), R.id.tv_finance_profit));
    }

    @Test
    public void popUpAdShowsOncePerAd() throws Exception {
        String id = HomeRoutes.of(server).publishAd("activity/gift");
        MainActivity activity = start();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        Dialog ad = ShadowDialog.getLatestDialog();
        click(ad.findViewById(R.id.image));
        assertFalse(ad.isShowing());
        assertWebPage(activity, base + "activity/gift");
        assertTrue(PrefsUtil.getString("active_ids").contains("\"" + id + "\""));

        start();
        idle(1000);
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.image));
    }

    @Test
    public void updatePromptOptionalCancelIsRememberedForcedIsNot() throws Exception {
        HomeRoutes.of(server).publishRelease("walletapp_android", "2.0.0", "1", "修复问题");
        MainActivity activity = start();
        View dialog = awaitUpdateDialog(activity);
        assertEquals("修复问题", text(dialog, R.id.update_info));
        click(dialog.findViewById(R.id.refuse_update));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(updateDialog(activity));
        assertEquals("1", PrefsUtil.getString("is_update_show"));

        MainActivity again = start();
        idle(1000);
        assertNull(updateDialog(again));

        HomeRoutes.of(server).publishRelease("walletapp_android", "2.0.0", "2", "必须更新");
        MainActivity forced = start();
        dialog = awaitUpdateDialog(forced);
        assertEquals(View.GONE, dialog.findViewById(R.id.refuse_update).getVisibility());
        click(dialog.findViewById(R.id.go_update));
        Intent download = next(forced);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertTrue(download.getDataString().startsWith(base + "download/walletapp_android-2.0.0.apk"));
    }

    @Test
    public void updateAddressWithoutSchemeIsFetchedOverHttps() throws Exception {
        String address = base.substring("http://".length()) + "download/walletapp_android-2.0.0.apk";
        HomeRoutes.of(server).publishRelease("walletapp_android", "2.0.0", "2", "必须更新").put("updateURL", address);
        MainActivity activity = start();
        click(awaitUpdateDialog(activity).findViewById(R.id.go_update));
        assertEquals("https://" + address, next(activity).getDataString());
    }

    @Test
    public void recommendHeaderRowShowsItsModuleName() throws Exception {
        MainActivity activity = start();
        ModuleModel module = new ModuleModel();
        module.moduleName = "理财推荐";
        List<MineConvertModel> items = new ArrayList<MineConvertModel>();
        items.add(new MineConvertModel(MineConvertType.TYPE_HEADER_RECOMMEND_FINANCE, module));
        adapter(activity).setItems(items);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("理财推荐", text(row(activity, MineConvertType.TYPE_HEADER_RECOMMEND_FINANCE), R.id.tv_header_name));
    }

    @Test
    public void tapsOpenTheirTargets() throws Exception {
        MainActivity activity = start();
        ViewGroup banner = (ViewGroup) row(activity, MineConvertType.TYPE_BANNER).findViewById(R.id.vf_view_flow);
        click(banner.getChildAt(0));
        assertWebPage(activity, base + "activity/spring");
        click(row(activity, MineConvertType.TYPE_BRAND_NOT_LOGIN).findViewById(R.id.iv_brand));
        assertWebPage(activity, base + "brand/about");
        click(row(activity, MineConvertType.TYPE_PRODUCT_NOT_LOGIN).findViewById(R.id.iv_product));
        assertWebPage(activity, base + "licai/product/hqb");
        View header = row(activity, MineConvertType.TYPE_HEADER_NOT_LOGIN);
        click(header.findViewById(R.id.iv_not_login_help_center));
        assertWebPage(activity, base + "common/help");
        click(header.findViewById(R.id.iv_not_login_person_center));
        assertEquals(LoginActivity.class.getName(), next(activity).getComponent().getClassName());
        click(header.findViewById(R.id.acb_login));
        assertEquals(LoginActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    private FinanceServer.Account logIn() {
        FinanceServer.Account account = SessionRoutes.of(server).addAccount("13800001111", "secret1");
        LoginAndRegResponse login = new LoginAndRegResponse();
        login.access_token = server.issueToken(account);
        WalletApplication.getInstance().saveUserInfo(new UserInfo(login));
        return account;
    }

    /** Starts the app's main screen and waits for the dashboard to show. */
    private MainActivity start() throws Exception {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return adapter(activity).getCount() > 0;
            }
        });
        return activity;
    }

    private static MineAdapter adapter(MainActivity activity) {
        return (MineAdapter) list(activity).getAdapter();
    }

    private static ListView list(MainActivity activity) {
        return ((PullToRefreshListView) activity.findViewById(R.id.pull_to_refresh_list_view)).getRefreshableView();
    }

    private static MineConvertType type(MainActivity activity, int position) {
        return adapter(activity).getConvertType(position);
    }

    private static int count(MainActivity activity, MineConvertType type) {
        int n = 0;
        for (int i = 0; i < adapter(activity).getCount(); i++) {
            n += type(activity, i) == type ? 1 : 0;
        }
        return n;
    }

    /** The first row of this type as the list shows it (scrolled to it). */
    private static View row(MainActivity activity, MineConvertType type) {
        ListView list = list(activity);
        for (int i = 0; i < adapter(activity).getCount(); i++) {
            if (type(activity, i) == type) {
                if (i < list.getFirstVisiblePosition() || i > list.getLastVisiblePosition()) {
                    list.setSelection(i);
                    shadowOf(Looper.getMainLooper()).idle();
                }
                return list.getChildAt(i - list.getFirstVisiblePosition());
            }
        }
        throw new AssertionError("no row " + type);
    }

    private static GridView grid(MainActivity activity) {
        return (GridView) row(activity, MineConvertType.TYPE_HEADER_SUMMARIZE_FINANCE).findViewById(R.id.mine_item_header_grid);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Taps a view; ButterKnife's click listeners take the next tap only once the main looper has run. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent next(MainActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertWebPage(MainActivity activity, String url) {
        Intent intent = next(activity);
        assertEquals(CommonWebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra(CommonWebViewActivity.EXTRA_URL));
    }

    private static DialogFragment updateDialog(MainActivity activity) {
        MineFragment home = (MineFragment) activity.getFragmentManager().findFragmentByTag(MainActivity.TAB_HOME);
        return (DialogFragment) home.getChildFragmentManager().findFragmentByTag("update_version_dialog");
    }

    private static View awaitUpdateDialog(final MainActivity activity) throws Exception {
        await(new Callable<Boolean>() {
            public Boolean call() {
                return updateDialog(activity) != null;
            }
        });
        return updateDialog(activity).getDialog().findViewById(R.id.update_info).getRootView();
    }

    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 50, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void idle(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Lets the main looper run (the stand-in answers on other threads) until the condition holds. */
    private static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 250 && !condition.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.call());
    }
}
