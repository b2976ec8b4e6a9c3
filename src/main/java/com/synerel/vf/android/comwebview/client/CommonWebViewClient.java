/*
 * Web client for a tab's WebView. Only the tab's own home links load in place; every other
 * navigation opens in a new CommonWebViewActivity. Load state follows a flag pattern:
 * onPageStarted clears pageFailed, main-frame errors set it and hide the view, and onPageFinished
 * shows the view and copies the title only when no error occurred. Errors are also reported
 * through NetErrorListener, which the host sets before loading. The host fills in the three public
 * tab URLs once the server returns them.
 */
package com.synerel.vf.android.comwebview.client;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.synerel.vf.android.MainActivity;
import com.synerel.vf.android.base.utils.LogUtil;
import com.synerel.vf.android.base.utils.StringUtils;
import com.synerel.vf.android.base.utils.ToastUtils;
import com.synerel.vf.android.common.activities.BaseActivity;
import com.synerel.vf.android.common.login.LoginHelper;
import com.synerel.vf.android.comwebview.activity.CommonWebViewActivity;
import com.synerel.vf.android.comwebview.cookie.WebViewCookieHelper;
import com.synerel.vf.android.usercenter.api.model.UserInfo;

/**
 * Tab页使用的WebViewClient，Tab首页链接在当前页加载，其它链接在新页面中打开。
 */
public class CommonWebViewClient extends WebViewClient {

    private boolean pageFailed;
    BaseActivity activity;
    Context context;
    /**
     * Compared by exact string equality in shouldOverrideUrlLoading, so each must hold exactly the
     * decorated form the host loaded, added parameters included.
     */
    public String wphUrl;
    public String liCaiUrl;
    public String xjdUrl;

    NetErrorListener netErrorListener;

    public CommonWebViewClient(BaseActivity activity,Context context) {
        this.activity = activity;
        this.context = context;
        // Each new client resets the static counter that WebViewCookieHelper keeps.
        WebViewCookieHelper.reloadCount = 0;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        pageFailed = false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // No toast is shown on failure here; the host's error view covers that case through the
        // listener.
        if (!pageFailed) {
            view.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(view.getTitle()) && !view.getTitle().contains("http")) {
                activity.setTitle(view.getTitle());
            }
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LogUtil.log("url", url);
        //处理特殊情况
        boolean handed = handleSpecialUrl(view, url);
        if (handed) {
            return true;
        }
        if (url.equals(liCaiUrl) || url.equals(wphUrl) || url.equals(xjdUrl)) {
            view.loadUrl(StringUtils.buildWebUrl(view.getContext(), url, "walletapp_android", ""));
        } else {
            Intent intent = new Intent(CommonWebViewActivity.createIntent(activity, "web", url));
            activity.startActivity(intent);
        }
        return true;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // SSL errors cancel the load rather than proceeding.
        handler.cancel();
    }


    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Subresource failures are ignored, so only a failed page hides the view and triggers the
        // listener.
        if (!request.isForMainFrame()) {
            return;
        }
        pageFailed = true;
        view.setVisibility(View.GONE);
        // Lets the host show its retry view after the WebView has been hidden.
        netErrorListener.showNetError();
    }

    public interface NetErrorListener {
        public void showNetError();
    }


    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Older callback form with no request object, so every error here counts as a page
        // failure.
        pageFailed = true;
        view.setVisibility(View.GONE);
        netErrorListener.showNetError();
    }

    boolean handleSpecialUrl(final WebView view, String url) {
        if (url != null && (url.startsWith("http://mlogin.shop.example")
                || url.startsWith("https://mlogin.shop.example")
                || url.startsWith("shopapp://login"))) {
            LoginHelper.requireLogin(activity, new LoginHelper.LoginCallback() {
                @Override
                public void onLoggedIn(UserInfo user) {
                    WebViewCookieHelper.loadWebUrl(view, "", true);
                }
            });
            return true;
        } else if (url != null && (url.startsWith("shopapp://gohome")
                || url.startsWith("shopapp://goHome"))) {
            // Switching to the home tab works only when the client was built with a MainActivity
            // context; otherwise the link is consumed with no action.
            if (context instanceof MainActivity) {
                ((MainActivity) context).showHomeTab();
            }
            return true;
        } else if (url != null && (url.startsWith("shopapp://")
                || url.startsWith("intent://"))) {
            ToastUtils.show(activity, "暂不支持的跳转链接，请在优选APP内重试");
            return true;
        }
        if (url != null && url.startsWith("about:blank")) {
            return true;
        }
        return false;
    }

    /**
     * Call this before the first load so that both error callbacks have a listener to notify.
     */
    public void setNetErrorListener(NetErrorListener netErrorListener) {
        this.netErrorListener = netErrorListener;
    }
}
