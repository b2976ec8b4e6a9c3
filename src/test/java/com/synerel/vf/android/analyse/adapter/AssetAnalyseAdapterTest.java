package com.synerel.vf.android.analyse.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.synerel.jr.finance.R;
import com.synerel.vf.android.AppTestRunner;
import com.synerel.vf.android.analyse.model.AssetAnalyseModel;
import com.synerel.vf.android.comwebview.activity.CommonWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class AssetAnalyseAdapterTest {

    @Test
    public void listsTheAssetsAndOpensTheDetailPage() {
        AssetAnalyseModel model = new Gson().fromJson("{\"prods\":[{\"productName\":\"Fund\",\"amount\":\"40.00\","
                + "\"iconUrl\":\"\",\"detailUrl\":\"https://finance.example/fund\"},{\"productName\":\"Bond\","
                + "\"amount\":\"30.00\",\"iconUrl\":\"\",\"detailUrl\":\"https://finance.example/bond\"}]}", AssetAnalyseModel.class);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AssetAnalyseAdapter adapter = new AssetAnalyseAdapter(activity);
        adapter.setItems(model.getProds());

        View row = adapter.getView(1, null, new FrameLayout(activity));
        assertEquals(2, adapter.getCount());
        assertEquals("Bond", ((TextView) row.findViewById(R.id.product_name)).getText().toString());
        assertEquals("30.00", ((TextView) row.findViewById(R.id.product_amount)).getText().toString());
        row.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://finance.example/bond", next.getStringExtra(CommonWebViewActivity.EXTRA_URL));
    }
}
