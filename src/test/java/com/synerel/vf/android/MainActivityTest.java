package com.synerel.vf.android;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.synerel.jr.finance.R;
import com.synerel.vf.stub.FinanceServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnTheLoggedOutDashboard() throws Exception {
        FinanceServer server = new FinanceServer().start(0);
        ApiManager.setBaseUrl(server.getBaseUrl());
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertTrue(activity.getApplication() instanceof WalletApplication);
            assertTrue(activity.findViewById(R.id.tab_home).isSelected());
            ListView list = ((PullToRefreshListView) activity.findViewById(R.id.pull_to_refresh_list_view)).getRefreshableView();
            for (int i = 0; i < 250 && list.getChildCount() == 0; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            View header = list.getChildAt(0);
            assertEquals("登录/注册", ((TextView) header.findViewById(R.id.acb_login)).getText().toString());
            assertEquals(View.VISIBLE, header.findViewById(R.id.tv_header_title).getVisibility());
        } finally {
            server.stop();
        }
    }
}
