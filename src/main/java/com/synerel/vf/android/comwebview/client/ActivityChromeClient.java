/*
 * Chrome client for an activity's WebView whose title and progress callbacks pass straight to the
 * default WebChromeClient handling.
 */
package com.synerel.vf.android.comwebview.client;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.synerel.vf.android.common.activities.BaseActivity;

public class ActivityChromeClient extends WebChromeClient {

    BaseActivity activity;

    public ActivityChromeClient(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * The title reaches only the default handler; nothing is applied to the stored activity.
     */
    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

}
