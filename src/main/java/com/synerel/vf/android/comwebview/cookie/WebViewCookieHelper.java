/*
 * Prepares WebView cookies for the app's web pages and then loads the requested URL. loadWebUrl
 * checks the stored expire_time through isCookieExpired; for a logged-in user whose cookies are
 * expired, empty or lack "saturn", it exchanges the user token through the API, writes the
 * returned values with syncCookies and then loads or reloads the page, while a logged-out user has
 * all cookies cleared and only app_name set. syncCookies and clearCookies split on API 21, using
 * CookieManager flush from there on and CookieSyncManager below it.
 */
package com.synerel.vf.android.comwebview.cookie;

import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.synerel.jr.finance.R;
import com.synerel.vf.android.ApiManager;
import com.synerel.vf.android.WalletApplication;
import com.synerel.vf.android.api.callback.ApiCallback;
import com.synerel.vf.android.base.utils.StringUtils;
import com.synerel.vf.android.common.login.LoginHelper;
import com.synerel.vf.android.usercenter.api.model.WebCookies;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public class WebViewCookieHelper {

    /**
     * Static, so it is shared by every call; it limits reloads after a successful token exchange
     * to one, and nothing in this class resets it.
     */
    public static int reloadCount = 0;

    /**
     * Each map entry is written as a "name=value" cookie against the URL in the finance_base_url
     * string resource; e.g. an entry saturn to abc becomes "saturn=abc".
     */
    public static void syncCookies(HashMap<String, String> cookies, String url) {
        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager cookieManager1 = CookieManager.getInstance();
            cookieManager1.setAcceptCookie(true);
            Iterator iter1 = new HashSet<String>(cookies.keySet()).iterator();
            while (iter1.hasNext()) {
                String key = (String) iter1.next();
                String cookieValue = key + "=" + cookies.get(key);
                cookieManager1.setCookie(WalletApplication.getInstance().getString(R.string.finance_base_url), cookieValue);
            }
            cookieManager1.flush();
        }else{
        	// Below API 21 the sync manager has to be created before CookieSyncManager.getInstance
        	// is called, or that call throws.
        	CookieSyncManager.createInstance(WalletApplication.getInstance());
            CookieManager cookieManager2 = CookieManager.getInstance();
            cookieManager2.setAcceptCookie(true);
            Iterator iter2 = new HashSet<String>(cookies.keySet()).iterator();
            while (iter2.hasNext()) {
                String key = (String) iter2.next();
                String cookieValue = key + "=" + cookies.get(key);
                cookieManager2.setCookie(WalletApplication.getInstance().getString(R.string.finance_base_url), cookieValue);
            }
            CookieSyncManager.getInstance().sync();
        }
    }

    public static void clearCookies() {
        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager cookie = CookieManager.getInstance();
            // From API 21 on, removal runs asynchronously and the callback's boolean result is not
            // acted on.
            cookie.removeAllCookies(new ValueCallback() {
                @Override
                public void onReceiveValue(Object value) {
                    handleResult((Boolean) value);
                }

                public void handleResult(Boolean value) {
                }
            });
            cookie.flush();
        }else{
        	CookieSyncManager.createInstance(WalletApplication.getInstance());
            CookieManager cookie = CookieManager.getInstance();
            CookieSyncManager.getInstance().startSync();
            cookie.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }
    }

    /**
     * Returns true when the URL can't be parsed, when no cookie is stored for its host, or when
     * the cookie string has no expire_time; otherwise it compares that expiry, given in seconds,
     * with the current time.
     */
    public static boolean isCookieExpired(String url) {
        boolean expired = true;
        URL urlRequest = null;
        try {
            urlRequest = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return expired;
        }

        // The lookup uses only the host name of the URL, not its full path.
        String cookie = CookieManager.getInstance().getCookie(urlRequest.getHost());
        if (StringUtils.isEmpty(cookie)) {
            return expired;
        }

        if (cookie.contains("expire_time")) {
            String[] itemSplit = cookie.split(";");
            String expire_time = "0";
            // If several items contain expire_time, the last one wins; e.g. "saturn=x;
            // expire_time=1000" yields "1000".
            for (String cookieItem : itemSplit) {
                if (cookieItem.contains("expire_time")) {
                    String[] keyValuePart = cookieItem.split("=");
                    expire_time = keyValuePart[1];
                }
            }
            long timeExpireMiliSecond = 0;
            long timeNowMiliSecond = (new Date()).getTime();
            // The value is read as seconds and scaled to milliseconds; e.g. 1000 becomes 1,000,000
            // ms, far below the current time, so that cookie counts as expired.
            Long timeExpireSecond = Long.decode(expire_time);
            timeExpireMiliSecond = timeExpireSecond * 1000;
            // A zero expiry is always treated as expired.
            if (0 == timeExpireMiliSecond) {
                expired = true;
            } else {
                expired = (timeExpireMiliSecond < timeNowMiliSecond);
            }
        }

        return expired;
    }
    
    public static void loadWebUrl(final WebView webView, final String url, final boolean is404){
    	boolean expired = isCookieExpired(url);
        CookieManager cookieManager = CookieManager.getInstance();
        String currentCookie = null;
        if(cookieManager != null){
        	currentCookie = cookieManager.getCookie(url);
        }
        // A cookie containing protocol_version causes an empty appCommonParam cookie to be written
        // before anything else.
        if(currentCookie != null && currentCookie.contains("protocol_version")) {
            HashMap<String, String> settingCookie = new HashMap<String, String>();
            settingCookie.put("appCommonParam", "");
            syncCookies(settingCookie, url);
        }
		if (LoginHelper.isLoggedIn()) {
			// A token exchange runs when the cookie is expired, absent or lacks saturn; otherwise
			// the page loads at once with the current cookies.
			if (expired || StringUtils.isEmpty(currentCookie) || (!StringUtils.isEmpty(currentCookie) && !currentCookie.contains("saturn"))) {
				ApiManager.userApi.exchangeToken(WalletApplication.getInstance().getUserInfo().getUserToken()).enqueue(new ApiCallback<WebCookies>() {
					@Override
					public void onSuccess(WebCookies webCookies) {
						// Cookies are written and the page loaded only when the response is
						// non-empty according to StringUtils.isEmpty.
						if (!StringUtils.isEmpty(webCookies)) {
							HashMap<String, String> settingCookie = new HashMap<String, String>();
							settingCookie.put("app_name", WalletApplication.getInstance().getAppKey());
							settingCookie.put("saturn", webCookies.saturn);
							settingCookie.put("triton", webCookies.triton);
							settingCookie.put("expire_in", webCookies.expire_in);
							settingCookie.put("expire_time", webCookies.expire_time);
							WebViewCookieHelper.syncCookies(settingCookie, url);
							// For a reload request, the page reloads at most once across all
							// calls; e.g. the second such success finds reloadCount at 1 and skips
							// the reload.
							if(is404){
								if(reloadCount < 1){
									webView.reload();
									reloadCount++;
								}
							}else if(webView != null){
								webView.loadUrl(url);
							}
						}
					}
		            @Override
		            public void onFailure(String code, String msg) {
		                // On API failure or error the page still loads, without new cookies and
		                // without the reload limit.
		                if (is404) {
		                    webView.reload();
		                } else {
		                    webView.loadUrl(url);
		                }
		            }
		            @Override
		            public void onError(Throwable error) {
		                if (is404) {
		                    webView.reload();
		                } else {
		                    webView.loadUrl(url);
		                }
		            }
		        });
			}else if(webView != null){
				webView.loadUrl(url);
			}
		}else {
			// A logged-out user loses every cookie, then gets only app_name before the page loads.
			clearCookies();
            HashMap<String, String> settingCookie = new HashMap<String, String>();
            settingCookie.put("app_name", WalletApplication.getInstance().getAppKey());
            syncCookies(settingCookie, url);
            webView.loadUrl(url);
        }
    }
}
