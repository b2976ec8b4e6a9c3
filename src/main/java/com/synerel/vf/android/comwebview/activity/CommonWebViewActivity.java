/*
 * Hosts an in-app web page whose URL and title come from intent extras, with web cookies prepared
 * before the page loads. createIntent builds the launch intent; initViews reads the extras and
 * adds app parameters to the URL; initData sets the title and back button, then configures the
 * WebView and loads the page through WebViewCookieHelper. The activity is registered on the
 * default EventBus from onCreate to onDestroy, so a logout event reloads the page, and coming back
 * from the login screen with no user info leaves the page. Back actions walk the WebView history
 * before leaving the screen.
 */
package com.synerel.vf.android.comwebview.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import com.synerel.jr.finance.R;
import com.synerel.vf.android.WalletApplication;
import com.synerel.vf.android.base.utils.NetworkUtils;
import com.synerel.vf.android.base.utils.StringUtils;
import com.synerel.vf.android.comwebview.cookie.WebViewCookieHelper;
import com.synerel.vf.android.comwebview.client.ActivityChromeClient;
import com.synerel.vf.android.comwebview.client.ActivityWebViewClient;
import com.synerel.vf.android.common.activities.BaseActivity;
import com.synerel.vf.android.common.login.LoginHelper;
import com.synerel.vf.android.usercenter.session.event.SessionKey;

/**
 *内嵌网页
 */
public class CommonWebViewActivity extends BaseActivity{
	
	public static String EXTRA_URL = "web_url";
    public static String EXTRA_TITLE = "web_title";
    
	ActivityChromeClient chromeClient;
	
	@Bind(R.id.progressbar)public ProgressBar bar;
	
	@Bind(R.id.base_webview_wb) WebView baseWebviewWb;
	
	@Bind(R.id.refresh) ImageView refresh;
	
	@Bind(R.id.turn_off) ImageView turnOff;
	
	@Bind(R.id.net_error_container) LinearLayout netError;
	
	@Bind(R.id.tv_click_refresh) TextView refreshTv;
	
	@OnClick(R.id.refresh)
    void refresh(){
		baseWebviewWb.reload();
    }
	
	@OnClick(R.id.tv_click_refresh)
    void retry(){
		baseWebviewWb.reload();
    }
	
	@OnClick(R.id.turn_off)
    void turnOff(){
		finish();
    }
	
	public static Intent createIntent(Context context, String title, String url) {
		Intent intent = new Intent(context, CommonWebViewActivity.class);
		intent.putExtra(EXTRA_URL, url);
		intent.putExtra(EXTRA_TITLE, title);
		return intent;
	}
	
	private String url;
	private String title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_common_web_view);
		ButterKnife.bind(this);
		// Pairs with the unregister in onDestroy; without it onEventMainThread never receives
		// session events.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	protected void initViews() {
		chromeClient = new ActivityChromeClient(this);
        if (getIntent().hasExtra(EXTRA_URL)) {
            url = getIntent().getStringExtra(EXTRA_URL);
            // The app key from WalletApplication is added to the URL through
            // StringUtils.appendParams before it is stored.
            url = StringUtils.appendParams(this, url, WalletApplication.getInstance().getAppKey(), "");
        }
        // getStringExtra gives null when the extra is absent, so title may be null here.
        title = getIntent().getStringExtra(EXTRA_TITLE);
	}

	@Override
	protected void initData() {
		if (!StringUtils.isEmpty(title)) {
            setTitle(title);
        }
		setLeftButton(R.drawable.title_left_drawable, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	// The title-bar back button goes one page back in the WebView when possible,
            	// otherwise leaves through onBackPressed and its animated finish.
            	if (baseWebviewWb.canGoBack()) {
            		baseWebviewWb.goBack();
            	}else {
            		onBackPressed();
				}
            }
		});
		initWebView();
	}
	
	private void initWebView() {
		baseWebviewWb.setWebViewClient(new ActivityWebViewClient(this));
		baseWebviewWb.setWebChromeClient(chromeClient);
		WebSettings webSettings = baseWebviewWb.getSettings();
		// Online, pages load normally; offline, cached copies are used when present, so a page
		// seen before can still show.
		if (NetworkUtils.isNetworkConnected(this)) {
			webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		}else {
			webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		}
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setUseWideViewPort(true); 
		webSettings.setBuiltInZoomControls(true);// 设置使用内置的缩放设置  
        webSettings.setSupportZoom(true); // 设置支持缩放 
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setTextZoom(100);
        
        //安全性
        webSettings.setAllowFileAccess(false);  
        webSettings.setAllowFileAccessFromFileURLs(false); 
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // Below API 19, images are not fetched automatically with the page.
        if (Build.VERSION.SDK_INT < 19){
        	webSettings.setLoadsImagesAutomatically(false);
        }
        // Loading goes through the cookie helper, which may first exchange the user token for web
        // cookies; false makes it call loadUrl rather than reload.
        WebViewCookieHelper.loadWebUrl(baseWebviewWb, url, false);
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && baseWebviewWb.canGoBack()) {
            // 返回键退回
            baseWebviewWb.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only results of the login request are handled; if no user info is set afterwards, the
		// page steps back or, with no history, the screen closes.
		if (requestCode == LoginHelper.LOGIN_REQUEST_CODE){
			// 未登录时退回上一页，没有上一页则关闭
			if(StringUtils.isEmpty(WalletApplication.getInstance().getUserInfo())) {
				if (baseWebviewWb.canGoBack()) {
					baseWebviewWb.goBack();
				}else{
					finish();
				}
			}
		}
	}
	
    public void onEventMainThread(SessionKey key) {
        // EventBus delivers this on the main thread by its method name; only the "logout success"
        // key reloads the page.
        if ("logout success".equals(key.getKey())) {
            refresh();
        }
    }

	@Override
	public void onBackPressed() {
		// Every exit through back, including the title button's fallback, ends in finishAnimated.
		super.onBackPressed();
		finishAnimated();
	}
}
