/*
 * Hosts one web tab of the main screen: the licai, wph or xjd tab, chosen by the KEY_TAB argument.
 * initialView sets up a pull-to-refresh WebView with CommonWebViewClient and TitleChromeClient,
 * then requests the tab home URLs from the server. Pull-to-refresh, the retry text and a login
 * event each repeat that request. On success the tab's URL gets app parameters from addParameter,
 * loads through WebViewCookieHelper, and is cached both here and in the client. Later request
 * failures and logout reload that cached address. Login and logout arrive as EventBus events.
 */
package com.synerel.vf.android.comwebview.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.synerel.jr.finance.R;
import com.synerel.vf.android.MainActivity;
import com.synerel.vf.android.WalletApplication;
import com.synerel.vf.android.api.callback.ApiCallback;
import com.synerel.vf.android.base.utils.NetworkUtils;
import com.synerel.vf.android.base.utils.StringUtils;
import com.synerel.vf.android.base.utils.ToastUtils;
import com.synerel.vf.android.common.activities.BaseActivity;
import com.synerel.vf.android.common.api.model.HomeUrl;
import com.synerel.vf.android.common.fragment.BaseFragment;
import com.synerel.vf.android.common.login.LoginHelper;
import com.synerel.vf.android.common.util.ChannelUtil;
import com.synerel.vf.android.comwebview.client.CommonWebViewClient;
import com.synerel.vf.android.comwebview.client.TitleChromeClient;
import com.synerel.vf.android.comwebview.cookie.WebViewCookieHelper;
import com.synerel.vf.android.ApiManager;
import com.synerel.vf.android.uicomponent.loading.LoadingDialog;
import com.synerel.vf.android.usercenter.session.event.SessionKey;
import com.synerel.vf.android.usercenter.session.event.SessionToken;

import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;

import de.greenrobot.event.EventBus;

public class TabFragment extends BaseFragment implements CommonWebViewClient.NetErrorListener {
    BaseActivity mContext;

    @Bind(R.id.prwv_web)
    PullToRefreshWebView pullToRefreshWebView;
    @Bind(R.id.view_empty)
    View netErrorContainer;
    @Bind(R.id.tv_click_refresh)
    TextView tvClickRefresh;
    @Bind(R.id.tv_tab_fragment_title)
    TextView titleTv;
    @Bind(R.id.iv_tab_fragment_back)
    ImageView backIv;


    /**
     * The WebView inside the pull-to-refresh wrapper; it stays null until initWebView runs, and
     * the request callbacks check it.
     */
    WebView baseWebviewWb;
    private String url;
    private TitleChromeClient chromeClient;
    private CommonWebViewClient baseWebViewClient;
    /**
     * Last decorated home URL for each tab; empty until a request succeeds, then reloaded on
     * request failure and on logout.
     */
    private String wphUrl = "";
    private String liCaiUrl = "";
    private String xjdUrl = "";
    Context tabContext;
    /**
     * Tab key read from the arguments; it selects which home URL field every branch below uses.
     */
    private String fragmentType;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the onEventMainThread handlers run for
        // the fragment's whole lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initialView() {
        // The host activity must be a BaseActivity or this cast throws; the same activity is also
        // kept as a plain Context for the client's home-tab check.
        mContext = (BaseActivity) getActivity();
        tabContext = getActivity();
        initWebView();
    }


    private void initWebView() {

        // Requires an arguments bundle carrying MainActivity.KEY_TAB.
        fragmentType = getArguments().getString(MainActivity.KEY_TAB);
        // The back arrow shows only on the licai and wph tabs; xjd and any other key hide it.
        if (!MainActivity.TAB_LICAI.equals(fragmentType) && !MainActivity.TAB_WPH.equals(fragmentType)) {
            backIv.setVisibility(View.GONE);
        }else{
            backIv.setVisibility(View.VISIBLE);
        }
        baseWebviewWb = pullToRefreshWebView.getRefreshableView();

        //创建自定义WebViewClient
        baseWebViewClient = new CommonWebViewClient(mContext,tabContext);
        // This fragment receives the client's main-frame errors through showNetError.
        baseWebViewClient.setNetErrorListener(this);

        //添加自定义WebViewClient
        baseWebviewWb.setWebViewClient(baseWebViewClient);

        chromeClient = new TitleChromeClient(titleTv);

        baseWebviewWb.setWebChromeClient(chromeClient);
        WebSettings webSettings = baseWebviewWb.getSettings();
        // Cache mode is chosen once at setup: online loads use the normal cache rules, and offline
        // loads prefer cached copies over the network.
        if (NetworkUtils.isConnected(mContext)) {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setTextZoom(100);
        if (Build.VERSION.SDK_INT < 19) {
            webSettings.setLoadsImagesAutomatically(false);
        }

        // Every outcome of the request below dismisses this dialog.
        LoadingDialog.show(getActivity());
        sendHttpHomeUrlRequest();

        // Pull-to-refresh repeats the home URL request instead of reloading the current page, so a
        // successful refresh takes the tab back to its home address.
        pullToRefreshWebView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<WebView>() {
            @Override
            public void onRefresh(PullToRefreshBase<WebView> refreshView) {
                sendHttpHomeUrlRequest();
            }
        });

    }

    /**
     * Called from every request outcome, whether or not a pull gesture started the request.
     */
    public void dismissPullRefreshLoading() {
        if (pullToRefreshWebView != null)
            pullToRefreshWebView.onRefreshComplete();
    }

    public void sendHttpHomeUrlRequest() {

        // Logged-out users send an empty token.
        String token = "";
        if (LoginHelper.isLoggedIn()) {
            token = WalletApplication.getInstance().getUserInfo().getUserToken();
        }
        ApiManager.requestHomeUrl(token).enqueue(new ApiCallback<HomeUrl>() {
            @Override
            public void onSuccess(HomeUrl homeUrl) {
                if (netErrorContainer != null)
                    netErrorContainer.setVisibility(View.INVISIBLE);

                LoadingDialog.dismiss();
                dismissPullRefreshLoading();
                if (baseWebviewWb != null) {
                    baseWebviewWb.setVisibility(View.VISIBLE);
                    // With no tab key or no response body, the view stays visible on its current
                    // page.
                    if (fragmentType == null || homeUrl == null) {
                        return;
                    }
                    // An empty server URL for licai or wph leaves the current page as it is; only
                    // the xjd tab shows the error view for an empty URL.
                    if (MainActivity.TAB_LICAI.equals(fragmentType) && !"".equals(homeUrl.licaiUrl)) {
                        WebViewCookieHelper.loadWebUrl(baseWebviewWb, addParameter(homeUrl.licaiUrl), false);
                        // The chained assignment gives both copies the same value: the client
                        // compares navigations against its copy to keep the home link in this tab,
                        // and this fragment reloads its copy on failure or logout.
                        baseWebViewClient.liCaiUrl = liCaiUrl = addParameter(homeUrl.licaiUrl);
                    } else if (MainActivity.TAB_WPH.equals(fragmentType) && !"".equals(homeUrl.wphUrl)) {
                        WebViewCookieHelper.loadWebUrl(baseWebviewWb, addParameter(homeUrl.wphUrl), false);
                        baseWebViewClient.wphUrl = wphUrl = addParameter(homeUrl.wphUrl);
                    } else if (MainActivity.TAB_XJD.equals(fragmentType)) {

                        if (!"".equals(homeUrl.xjdUrl)) {
                            WebViewCookieHelper.loadWebUrl(baseWebviewWb, addParameter(homeUrl.xjdUrl), false);
                            baseWebViewClient.xjdUrl = xjdUrl = addParameter(homeUrl.xjdUrl);
                        } else {
                            if (baseWebviewWb != null)
                                baseWebviewWb.setVisibility(View.INVISIBLE);
                            if (netErrorContainer != null)
                                netErrorContainer.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            // A server-side failure reloads the tab's cached URL instead of fetching a new one.
            @Override
            public void onFailure(String code, String msg) {
                LoadingDialog.dismiss();
                dismissPullRefreshLoading();
                if (baseWebviewWb != null) {
                    baseWebviewWb.setVisibility(View.VISIBLE);
                    if (MainActivity.TAB_LICAI.equals(fragmentType)) {
                        baseWebviewWb.loadUrl(liCaiUrl);
                    } else if (MainActivity.TAB_WPH.equals(fragmentType)) {
                        baseWebviewWb.loadUrl(wphUrl);
                    } else if (MainActivity.TAB_XJD.equals(fragmentType)) {
                        baseWebviewWb.loadUrl(xjdUrl);
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                LoadingDialog.dismiss();
                dismissPullRefreshLoading();
                // A refused connection or unknown host is treated as offline: a toast appears, the
                // page is hidden and the retry view is shown. isAdded guards getResources, which
                // needs the fragment to be attached.
                if (t instanceof ConnectException || t instanceof UnknownHostException) {
                    if (isAdded())
                        ToastUtils.show(getActivity(), getResources().getString(R.string.net_business));
                    if (baseWebviewWb != null)
                        baseWebviewWb.setVisibility(View.INVISIBLE);
                    if (netErrorContainer != null)
                        netErrorContainer.setVisibility(View.VISIBLE);
                } else {
                    // Other errors reload the cached URL for licai and wph; the xjd tab keeps its
                    // current page visible.
                    if (baseWebviewWb != null) {
                        baseWebviewWb.setVisibility(View.VISIBLE);
                        if (MainActivity.TAB_LICAI.equals(fragmentType)) {
                            baseWebviewWb.loadUrl(liCaiUrl);
                        } else if (MainActivity.TAB_WPH.equals(fragmentType)) {
                            baseWebviewWb.loadUrl(wphUrl);
                        } else if (MainActivity.TAB_XJD.equals(fragmentType)) {
                        }
                    }
                }
            }
        });
    }


    @OnClick(R.id.tv_click_refresh)
    void tvClickRefresh() {
        sendHttpHomeUrlRequest();
    }

    @OnClick(R.id.iv_tab_fragment_back)
    void backAction() {
        if (baseWebviewWb != null) {
            // Back steps through this WebView's history only; with no history the tap does
            // nothing.
            if (baseWebviewWb.canGoBack()) {
                baseWebviewWb.goBack();
                baseWebviewWb.canGoForward();
            }
        }
    }

    /**
     * url添加参数，同时返回一个URL
     */
    public String addParameter(String url) {
        // A parse failure here is only printed.
        URL url1 = null;
        try {
            url1 = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // Network type, app version, mars_cid and channel are read fresh on each call.
        String param_normal = "app_name=walletapp_android&net=" + NetworkUtils.getNetworkType(mContext)
                + "&source=app&app_version=" + StringUtils.getAppVersion(mContext)
                + "&client=android&mars_cid=" + StringUtils.getMarsCid(mContext)
                + "&mobile_platform=3&mobile_channel=" + ChannelUtil.getChannelLabel();
        if (!StringUtils.isEmpty(url1)) {
            try {
                URL newUrl;
                // getFile returns the path and query but not the fragment, so the parameters join
                // with & when a query exists and with ? otherwise. The port is passed through
                // unchanged, and -1 keeps the default port.
                if (!StringUtils.isEmpty(url1.getQuery())) {
                    newUrl = new URL(url1.getProtocol(), url1.getHost(), url1.getPort(),
                            url1.getFile() + "&" + param_normal);
                } else {
                    newUrl = new URL(url1.getProtocol(), url1.getHost(), url1.getPort(),
                            url1.getFile() + "?" + param_normal);
                }

                if (!StringUtils.isEmpty(url1.getRef())) {

                    url = newUrl.toString() + "#" + url1.getRef();

                } else {

                    url = newUrl.toString();

                }


            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
        // If building the new URL throws, the input is returned unchanged.
        return url;
    }

    @Override
    public void showNetError() {
        if (netErrorContainer != null)
            netErrorContainer.setVisibility(View.VISIBLE);
    }


    public void onEventMainThread(SessionKey event) {
        // On logout the current tab reloads its cached home URL without sending a new request.
        if (event.getKey().equals("logout success")) {
            if (MainActivity.TAB_LICAI.equals(fragmentType)) {
                baseWebviewWb.loadUrl(liCaiUrl);
            } else if (MainActivity.TAB_WPH.equals(fragmentType)) {
                baseWebviewWb.loadUrl(wphUrl);
            } else if (MainActivity.TAB_XJD.equals(fragmentType)) {
                baseWebviewWb.loadUrl(xjdUrl);
            }
        }

    }

    public void onEventMainThread(SessionToken event) {
        // Login fetches the home URLs again so they are requested with the new user token;
        // fragmentType stays null until initWebView has read the arguments.
        if ("login success".equals(event.getToken())) {
            if (fragmentType != null) {
                sendHttpHomeUrlRequest();
            }
        }
    }

}
