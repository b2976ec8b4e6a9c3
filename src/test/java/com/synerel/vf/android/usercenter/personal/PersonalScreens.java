package com.synerel.vf.android.usercenter.personal;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.synerel.vf.android.ApiManager;
import com.synerel.vf.android.WalletApplication;
import com.synerel.vf.android.usercenter.api.model.LoginAndRegResponse;
import com.synerel.vf.android.usercenter.api.model.UserInfo;
import com.synerel.vf.stub.FinanceServer;

import org.junit.After;
import org.junit.Before;

import java.util.concurrent.Callable;

/**
 * What the personal-screen tests share: the finance stand-in with one account whose token the app holds.
 */
public abstract class PersonalScreens {

    protected FinanceServer server;
    protected FinanceServer.Account account;

    @Before
    public void logIn() throws Exception {
        server = new FinanceServer().start(0);
        ApiManager.setBaseUrl(server.getBaseUrl());
        account = new FinanceServer.Account();
        account.mobile = "13812345678";
        account.nickname = "小明";
        server.accounts.put(account.mobile, account);
        LoginAndRegResponse login = new LoginAndRegResponse();
        login.access_token = server.issueToken(account);
        WalletApplication.getInstance().saveUserInfo(new UserInfo(login));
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
