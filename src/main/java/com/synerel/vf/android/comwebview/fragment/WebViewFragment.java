/*
 * Shows a URL given at creation in a WebView. newInstance stores the url in the arguments, and
 * onCreateView inflates and binds the layout once, then calls initWebView. initWebView reads the
 * url, sets the cache mode from network state, attaches the client and loads the page through the
 * cookie helper. loadurl reloads the same url, so initWebView must have run first.
 */
package com.synerel.vf.android.comwebview.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synerel.jr.finance.R;
import com.synerel.vf.android.base.utils.NetworkUtils;
import com.synerel.vf.android.base.util.ObjectUtils;
import com.synerel.vf.android.common.activities.BaseActivity;
import com.synerel.vf.android.common.fragment.BaseFragment;
import com.synerel.vf.android.comwebview.cookie.WebViewCookieHelper;
import com.synerel.vf.android.comwebview.client.ActivityWebViewClient;

public class WebViewFragment extends BaseFragment {


    @Bind(R.id.webview)
    WebView baseWebviewWb;
    BaseActivity mContext;
    View mView;
    private String url;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void refresh() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates and binds, and later calls reuse mView. initWebView still
        // runs on every call, so settings are reapplied and the page is loaded again.
        if(ObjectUtils.isNull(mView)){
            mView=inflater.inflate(R.layout.fragment_webview,null);
            // The host activity must be a BaseActivity, or this cast throws.
            mContext= (BaseActivity) getActivity();
            ButterKnife.bind(this,mView);
        }

        initWebView();
        return mView;
    }

    private void initWebView() {
        // Arguments exist only when the fragment was built by newInstance; otherwise getArguments
        // returns null and this throws.
        url = getArguments().getString("url");
        WebSettings settings = baseWebviewWb.getSettings();
        // When offline, cached pages are used even if stale, and the network is tried only when
        // nothing is cached.
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            // 网络无连接
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        /** 设置是否允许访问文件数据 **/
        settings.setAllowFileAccess(false);

        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        if (Build.VERSION.SDK_INT < 19) {
            settings.setLoadsImagesAutomatically(false);
        }
        // 删除旧的 WebView 数据库
        try {
            // Failures are caught and printed, so the page still loads.
            mContext.deleteDatabase("webview.db");
            mContext.deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            e.printStackTrace();
        }

        baseWebviewWb.setWebViewClient(new ActivityWebViewClient(mContext));

        WebViewCookieHelper.loadWebUrl(baseWebviewWb, url, false);



    }
    /**
     * Until initWebView has run, url is still null.
     */
    public void loadurl(){
        WebViewCookieHelper.loadWebUrl(baseWebviewWb, url, false);
    }

    public static WebViewFragment newInstance(String url){
        WebViewFragment fragment=new WebViewFragment();
        Bundle bundle=new Bundle();
        bundle.putString("url",url);
        fragment.setArguments(bundle);
        return fragment;
    }
}
