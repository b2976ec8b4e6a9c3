/*
 * Drives a WebView hosted in an activity. Each load clears a failure flag when it starts, and a
 * main-frame error sets the flag and hides the view. When the load finishes, the view is either
 * shown with its title copied to the activity, or left hidden with a network-error toast. Every
 * link navigation is intercepted: login, go-home, unsupported app-scheme and about:blank links are
 * handled natively, and other links are loaded again in the same view after
 * StringUtils.buildWebUrl decorates them.
 */
package com.synerel.vf.android.comwebview.client;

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
import com.synerel.vf.android.comwebview.cookie.WebViewCookieHelper;
import com.synerel.vf.android.usercenter.api.model.UserInfo;

/**
 * 页面加载出错时隐藏WebView并提示，登录、回首页等特殊链接由本地处理。
 */
public class ActivityWebViewClient extends WebViewClient {

    /**
     * Set by either error callback and cleared in onPageStarted, so onPageFinished reads the state
     * of the current load only.
     */
    boolean pageFailed;
    BaseActivity activity;

    public ActivityWebViewClient(BaseActivity activity) {
        this.activity = activity;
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
        if (!pageFailed) {
            view.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(view.getTitle()) && !view.getTitle().contains("http")) {
                activity.setTitle(view.getTitle());
            }
        } else {
            ToastUtils.show(activity, "网络出错，请稍后重试");
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Errors in subresources such as images or scripts are ignored, so a single failed asset
        // does not hide the whole page.
        if (!request.isForMainFrame()) {
            return;
        }
        pageFailed = true;
        view.setVisibility(View.GONE);
    }

    /**
     * Older callback form with no request object; it cannot tell frames apart, so any error counts
     * as a page failure.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        pageFailed = true;
        view.setVisibility(View.GONE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LogUtil.log("url", url);

        boolean handed = handleSpecialUrl(view, url);
        if (!handed) {
            view.loadUrl(StringUtils.buildWebUrl(view.getContext(), url, "walletapp_android", ""));
        }
        // Returning true for every URL stops the WebView from loading the raw link itself;
        // non-special links are loaded again through loadUrl on the line above.
        return true;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    /**
     * 处理特殊链接，已处理时返回true
     */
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
            // Go-home links start the main activity, where the tab client switches tabs instead.
            activity.startActivity(MainActivity.newIntent(activity));
            return true;
        } else if (url != null && (url.startsWith("shopapp://")
                || url.startsWith("intent://"))) {
            ToastUtils.show(activity, "暂不支持的跳转链接，请在优选APP内重试");
            return true;
        } else if (url != null && url.startsWith("about:blank")) {
            // about:blank is consumed without loading anything.
            return true;
        }
        return false;
    }
}
