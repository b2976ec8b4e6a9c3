package com.synerel.vf.android.usercenter.personal;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.synerel.jr.finance.R;
import com.synerel.vf.android.AppTestRunner;
import com.synerel.vf.android.uicomponent.VfMineItemView;
import com.synerel.vf.android.usercenter.api.model.BindCardInfo;
import com.synerel.vf.android.usercenter.personal.activity.PersonalInfoActivity;
import com.synerel.vf.android.usercenter.personal.adapter.UserBankCardInfoAdapter;
import com.synerel.vf.stub.HomeRoutes;
import com.synerel.vf.stub.PersonalRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(AppTestRunner.class)
public class PersonalInfoActivityTest extends PersonalScreens {

    private static String right(Activity activity, int id) {
        return ((VfMineItemView) activity.findViewById(id)).mRihgtTv.getText().toString();
    }

    @Test
    public void showsNameIdPhoneAndTheBankAndProductRows() throws Exception {
        PersonalRoutes.verifyIdentity(account, "张三", "110101199001011234");
        PersonalRoutes.bindCard(account, "招商银行", "6225880112345678");
        HomeRoutes.invest(account, "hqb", "800", 1);
        final Activity activity = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        waitUntil(() -> activity.findViewById(R.id.normal_container).getVisibility() == View.VISIBLE);

        assertEquals("*三", right(activity, R.id.name_item));
        assertEquals("110***********1234", right(activity, R.id.ID_card_item));
        assertEquals("138****5678", right(activity, R.id.phone_item));
        ListView rows = (ListView) activity.findViewById(R.id.bank_lv);
        assertEquals(2, rows.getAdapter().getCount());
        assertEquals("招商银行", ((BindCardInfo) rows.getAdapter().getItem(0)).getModuleShowName());
        assertEquals("活期宝", ((BindCardInfo) rows.getAdapter().getItem(1)).getModuleShowName());
    }

    @Test
    public void aReusedRowShowsNoTextOfTheRowBefore() {
        BindCardInfo card = new BindCardInfo();
        card.setModuleShowName("招商银行");
        card.setTextShowName("尾号5678");
        UserBankCardInfoAdapter adapter = new UserBankCardInfoAdapter(RuntimeEnvironment.getApplication(),
                Arrays.asList(card, new BindCardInfo()));
        View row = adapter.getView(1, adapter.getView(0, null, null), null);
        assertEquals("", ((TextView) row.findViewById(R.id.item_label_tv)).getText().toString());
        assertEquals("", ((TextView) row.findViewById(R.id.item_desc_tv)).getText().toString());
    }
}
