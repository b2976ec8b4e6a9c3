/*
 * Stand-in for the finance backend's web side: the tab home URLs (GET /common/home_url/v1), the token
 * exchange for web session cookies (POST /user/exchangeToken/v1), and the plain HTML pages those URLs and
 * the app's help link open (/web/licai, /web/wph, /web/xjd, /common/help), all on this server's address.
 */
package com.synerel.vf.stub;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class WebRoutes {

    /** Lifetime of the web session cookies, in seconds. */
    static final long COOKIE_LIFETIME = 7200;

    static void register(final FinanceServer s) {
        s.route("/common/home_url/v1", new FinanceServer.Route() {
            @Override
            public Object handle(FinanceServer.Request request) throws FinanceServer.ApiError {
                // A logged-out visitor has no cash-loan page; an unknown token is refused.
                boolean loggedIn = !request.param("userToken").isEmpty() && s.user(request) != null;
                Map<String, String> urls = new LinkedHashMap<String, String>();
                urls.put("licaiUrl", s.getBaseUrl() + "web/licai");
                urls.put("wphUrl", s.getBaseUrl() + "web/wph");
                urls.put("xjdUrl", loggedIn ? s.getBaseUrl() + "web/xjd" : "");
                return urls;
            }
        });
        s.route("/user/exchangeToken/v1", new FinanceServer.Route() {
            @Override
            public Object handle(FinanceServer.Request request) throws FinanceServer.ApiError {
                s.user(request);
                Map<String, String> cookies = new LinkedHashMap<String, String>();
                cookies.put("saturn", UUID.randomUUID().toString().replace("-", ""));
                cookies.put("triton", UUID.randomUUID().toString().replace("-", ""));
                cookies.put("expire_in", String.valueOf(COOKIE_LIFETIME));
                cookies.put("expire_time", String.valueOf(System.currentTimeMillis() / 1000 + COOKIE_LIFETIME));
                return cookies;
            }
        });
        page(s, "/web/licai", "理财", "<p>稳健理财产品</p>");
        page(s, "/web/wph", "唯品花", "<p>先消费，后付款</p>");
        page(s, "/web/xjd", "现金贷", "<p>借款申请</p>");
        page(s, "/common/help", "帮助中心", "<p>常见问题</p>");
    }

    /** A plain HTML page with the links the app handles itself: login, back home, help. */
    private static void page(FinanceServer s, String path, final String title, final String body) {
        s.route(path, new FinanceServer.Route() {
            @Override
            public Object handle(FinanceServer.Request request) {
                return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                        + "<h1>" + title + "</h1>" + body
                        + "<a href=\"https://mlogin.shop.example/login\">登录</a> "
                        + "<a href=\"shopapp://goHome\">返回首页</a> "
                        + "<a href=\"/common/help\">帮助中心</a></body></html>";
            }
        });
    }
}
