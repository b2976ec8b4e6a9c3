/*
 * Copies each page title that the WebView reports into a given TextView.
 */
package com.synerel.vf.android.comwebview.client;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

/**
 * 将网页标题显示到标题控件上。
 */
public class TitleChromeClient extends WebChromeClient {

    TextView titleView;

    public TitleChromeClient(TextView titleView) {
        this.titleView = titleView;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (title != null && !title.startsWith("http")) {
            titleView.setText(title);
        }
    }

}
