/*
 * Shows one URL in a WebView, with an optional title, both taken from intent extras. onCreate
 * inflates the layout and binds the WebView, initViews copies the extras into fields, and initData
 * applies the title, makes the left title button close the screen and loads the URL. The back key
 * steps through the WebView's history before the default handling runs.
 */
package com.synerel.vf.android.comwebview.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synerel.jr.finance.R;
import com.synerel.vf.android.base.utils.StringUtils;
import com.synerel.vf.android.common.activities.BaseActivity;

public class BaseWebViewActivity extends BaseActivity {

    public static String EXTRA_URL = "web_url";
    public static String EXTRA_TITLE = "web_title";

    @Bind(R.id.base_webview_wb)
    protected WebView baseWebviewWb;

    private String url;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_web_view);
        // Must come after setContentView, because binding looks the WebView up in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        // With no url extra, url stays null and loadPage passes that null to loadUrl.
        if (getIntent().hasExtra(EXTRA_URL)) {
            url = getIntent().getStringExtra(EXTRA_URL);
        }
        if (getIntent().hasExtra(EXTRA_TITLE)) {
            title = getIntent().getStringExtra(EXTRA_TITLE);
        }
    }

    @Override
    protected void initData() {
        if (!StringUtils.isEmpty(title)) {
            setTitle(title);
        }
        setLeftButton(R.drawable.title_left_drawable, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Relies on url having been filled in by initViews.
        loadPage();
    }

    private void loadPage() {
        baseWebviewWb.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key so the screen stays open while page history remains;
        // e.g. after following one link, one press returns to the first page and the next closes
        // the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && baseWebviewWb.canGoBack()) {
            // 返回键退回
            baseWebviewWb.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
