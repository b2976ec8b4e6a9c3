package com.synerel.vf.android.usercenter.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.synerel.jr.finance.R;
import com.synerel.vf.android.ApiManager;
import com.synerel.vf.android.AppTestRunner;
import com.synerel.vf.android.MainActivity;
import com.synerel.vf.android.comwebview.activity.CommonWebViewActivity;
import com.synerel.vf.android.homepage.MineFragment;
import com.synerel.vf.android.usercenter.personal.activity.PersonalInfoActivity;
import com.synerel.vf.android.usercenter.personal.activity.SettingActivity;
import com.synerel.vf.android.usercenter.personal.activity.UserCenterActivity;
import com.synerel.vf.stub.HomeRoutes;
import com.synerel.vf.stub.PersonalRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class UserCenterActivityTest extends PersonalScreens {

    @Test
    public void showsTheUserAndTheirProductsAndOpensTheEntries() throws Exception {
        HomeRoutes.invest(account, "dqb", "5000", 10);
        PersonalRoutes.verifyIdentity(account, "张三", "110101199001011234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((MineFragment) main.getFragmentManager().findFragmentByTag(MainActivity.TAB_HOME)).toPersonCenter();
        final Activity activity = Robolectric.buildActivity(UserCenterActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        waitUntil(() -> activity.findViewById(R.id.normal_container).getVisibility() == View.VISIBLE);

        assertEquals("小明", ((TextView) activity.findViewById(R.id.nick_name)).getText().toString());
        assertEquals("未绑卡", ((TextView) activity.findViewById(R.id.unbind_card_tv)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.name_verify_iv).getVisibility());
        ListView products = (ListView) activity.findViewById(R.id.financial_lv);
        assertEquals(1, products.getAdapter().getCount());
        View row = products.getAdapter().getView(0, null, products);
        assertEquals("5000.00元", ((TextView) row.findViewById(R.id.item_desc_tv)).getText().toString());

        products.performItemClick(row, 0, 0);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(server.getBaseUrl() + "licai/product/dqb", page.getStringExtra(CommonWebViewActivity.EXTRA_URL));
        click(activity.findViewById(R.id.user_info_container));
        assertEquals(PersonalInfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity.findViewById(R.id.menu_setting));
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity.findViewById(R.id.come_back));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedLoadShowsTheRetryThatLoadsAgain() throws Exception {
        ApiManager.setBaseUrl("http://127.0.0.1:1/");
        final Activity activity = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        waitUntil(() -> activity.findViewById(R.id.net_error_container).getVisibility() == View.VISIBLE);

        ApiManager.setBaseUrl(server.getBaseUrl());
        click(activity.findViewById(R.id.tv_click_refresh));
        waitUntil(() -> activity.findViewById(R.id.normal_container).getVisibility() == View.VISIBLE
                && activity.findViewById(R.id.net_error_container).getVisibility() == View.GONE);
    }
}
