package com.synerel.vf.android.usercenter.personal;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.synerel.jr.finance.R;

import com.synerel.vf.android.ApiManager;
import com.synerel.vf.android.WalletApplication;
import com.synerel.vf.android.api.utils.CryptoUtils;
import com.synerel.vf.android.usercenter.session.activity.LoginActivity;
import com.synerel.vf.stub.FinanceServer;
import com.synerel.vf.stub.SessionRoutes;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/**
 * What the personal-screen tests share: the finance stand-in with one account, logged in through the login screen.
 */
public abstract class PersonalScreens {

    protected FinanceServer server;
    protected FinanceServer.Account account;

    @Before
    public void logIn() throws Exception {
        server = new FinanceServer().start(0);
        ApiManager.setBaseUrl(server.getBaseUrl());
        account = SessionRoutes.of(server).addAccount("13812345678", CryptoUtils.encrypt("abc123".getBytes()));
        account.nickname = "小明";
        final Activity login = Robolectric.buildActivity(LoginActivity.class,
                LoginActivity.createIntent(RuntimeEnvironment.getApplication(), 0, 0)).setup().get();
        ((TextView) login.findViewById(R.id.account_et)).setText(account.mobile);
        ((TextView) login.findViewById(R.id.pass_et)).setText("abc123");
        click(login.findViewById(R.id.login_submit_btn));
        waitUntil(() -> login.isFinishing() && WalletApplication.getInstance().getCurrentUser() != null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the server's answers have made {@code condition} true. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 250 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.call());
    }

    protected static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
