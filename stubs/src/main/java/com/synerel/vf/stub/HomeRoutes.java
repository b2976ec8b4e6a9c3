/*
 * Stand-in for the finance backend's home endpoints (HomeApi and the version check of UserCenterApi):
 * GET /home/sy/info (dashboard modules for guests or members), /home/sy/licai (the member's assets,
 * computed from the holdings kept per account), /home/ad/info (pop-up ads online now) and
 * common/version/v1 (the latest release published for the client app). In memory; the content is
 * published through the methods below (a default home page is published at start).
 */
package com.synerel.vf.stub;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class HomeRoutes {

    /** Who sees a module. */
    public enum Audience { ALL, GUEST, MEMBER }

    /** The finance products a member can hold: code, name, annual rate. */
    static final String[][] PRODUCTS = {
            {"hqb", "活期宝", "0.035"}, {"dqb", "定期宝", "0.055"}, {"jjb", "基金宝", "0.065"}};

    private static final Map<FinanceServer, HomeRoutes> ALL = new WeakHashMap<FinanceServer, HomeRoutes>();
    private static final long DAY = 24L * 3600 * 1000;

    private final FinanceServer server;
    private final List<Map<String, Object>> modules = new ArrayList<Map<String, Object>>();
    private final List<Audience> audiences = new ArrayList<Audience>();
    private final List<Map<String, Object>> ads = new ArrayList<Map<String, Object>>();
    private final Map<String, Map<String, Object>> releases = new LinkedHashMap<String, Map<String, Object>>();
    private int nextId = 1;

    private HomeRoutes(FinanceServer server) {
        this.server = server;
    }

    static void register(final FinanceServer s) {
        final HomeRoutes home = new HomeRoutes(s);
        synchronized (ALL) {
            ALL.put(s, home);
        }
        home.publishDefaultPage();
        s.route("/home/sy/info", new FinanceServer.Route() {
            @Override
            public Object handle(FinanceServer.Request request) throws FinanceServer.ApiError {
                return home.indexInfo(request);
            }
        });
        s.route("/home/sy/licai", new FinanceServer.Route() {
            @Override
            public Object handle(FinanceServer.Request request) throws FinanceServer.ApiError {
                return home.financeInfo(s.user(request));
            }
        });
        s.route("/home/ad/info", new FinanceServer.Route() {
            @Override
            public Object handle(FinanceServer.Request request) {
                return home.adInfo();
            }
        });
        s.route("/common/version/v1", new FinanceServer.Route() {
            @Override
            public Object handle(FinanceServer.Request request) throws FinanceServer.ApiError {
                return home.version(request);
            }
        });
    }

    /** The home content of a running stand-in. */
    public static HomeRoutes of(FinanceServer s) {
        synchronized (ALL) {
            return ALL.get(s);
        }
    }

    /** Publishes a module ({@code code} as the app knows it) with one activity per destination path. */
    public synchronized Map<String, Object> publishModule(String code, String name, Audience audience, String... paths) {
        Map<String, Object> module = new LinkedHashMap<String, Object>();
        module.put("moduleId", String.valueOf(nextId++));
        module.put("moduleName", name);
        module.put("code", code);
        List<Map<String, Object>> activities = new ArrayList<Map<String, Object>>();
        for (String path : paths) {
            activities.add(activity(path, name));
        }
        module.put("activities", activities);
        modules.add(module);
        audiences.add(audience);
        return module;
    }

    /** Publishes a pop-up ad online from now on; returns its activity id. */
    public synchronized String publishAd(String path) {
        Map<String, Object> ad = activity(path, "活动");
        ad.put("onlineBegin", System.currentTimeMillis());
        ads.add(0, ad);
        return (String) ad.get("activityId");
    }

    /** Publishes a release of an app: type "1" optional, "2" forced update; its "updateURL" may be set in it. */
    public synchronized Map<String, Object> publishRelease(String appName, String version, String type, String info) {
        Map<String, Object> release = new LinkedHashMap<String, Object>();
        release.put("app_version", version);
        release.put("update_type", type);
        release.put("update_info", info);
        releases.put(appName, release);
        return release;
    }

    /** A member bought a product {@code daysAgo} days ago: the holding earns from then. */
    @SuppressWarnings("unchecked")
    public static void invest(FinanceServer.Account account, String productCode, String amount, int daysAgo) {
        product(productCode);
        synchronized (account) {
            List<Object[]> holdings = (List<Object[]>) account.extra.get("holdings");
            if (holdings == null) {
                holdings = new ArrayList<Object[]>();
                account.extra.put("holdings", holdings);
            }
            holdings.add(new Object[]{productCode, new BigDecimal(amount), System.currentTimeMillis() - daysAgo * DAY});
        }
    }

    private void publishDefaultPage() {
        publishModule("jrappindexlbt", "轮播图", Audience.ALL, "activity/spring", "activity/newcomer");
        publishModule("jrappsy", "水印", Audience.ALL, "activity/safety");
        publishModule("jrappppjs", "品牌介绍", Audience.GUEST, "brand/about");
        publishModule("jrappcpjs", "产品介绍", Audience.GUEST, "licai/product/hqb", "licai/product/dqb");
        publishModule("wph", "唯品花", Audience.MEMBER).put("text", "先消费后付款");
        publishModule("xjd", "现金贷", Audience.MEMBER).put("text", "极速到账");
        for (Map<String, Object> module : modules) {
            if (module.containsKey("text")) {
                module.put("moduleUrl", "web/" + module.get("code"));
            }
        }
        page("licai/assets", "我的资产");
        for (String[] product : PRODUCTS) {
            page("licai/product/" + product[0], product[1]);
        }
    }

    private Map<String, Object> activity(String path, String title) {
        page(path, title);
        Map<String, Object> activity = new LinkedHashMap<String, Object>();
        String id = String.valueOf(nextId++);
        activity.put("activityId", id);
        activity.put("appPicURL", "pic/" + id + ".png");
        activity.put("destinationURL", path);
        return activity;
    }

    /** The page a link of the home screen opens. */
    private void page(String path, final String title) {
        server.route(path, new FinanceServer.Route() {
            @Override
            public Object handle(FinanceServer.Request request) {
                return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                        + title + "</h1></body></html>";
            }
        });
    }

    /** A copy of a module or ad whose paths are full addresses on this server. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> resolve(Map<String, Object> item) {
        Map<String, Object> copy = new LinkedHashMap<String, Object>(item);
        for (String key : new String[]{"appPicURL", "destinationURL", "moduleUrl"}) {
            if (copy.get(key) != null) {
                copy.put(key, server.getBaseUrl() + copy.get(key));
            }
        }
        if (copy.get("activities") != null) {
            List<Map<String, Object>> activities = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> activity : (List<Map<String, Object>>) copy.get("activities")) {
                activities.add(resolve(activity));
            }
            copy.put("activities", activities);
        }
        return copy;
    }

    private synchronized Object indexInfo(FinanceServer.Request request) throws FinanceServer.ApiError {
        request.require("type");
        boolean member = server.tokens.containsKey(request.param("userToken"));
        Map<String, Object> info = new LinkedHashMap<String, Object>();
        info.put("title", member ? "欢迎回来" : "登录查看我的资产");
        info.put("subtitle", "示例理财, 稳健收益");
        info.put("helpurl", server.getBaseUrl() + "common/help");
        List<Map<String, Object>> visible = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < modules.size(); i++) {
            Audience audience = audiences.get(i);
            if (audience == Audience.ALL || (audience == Audience.MEMBER) == member) {
                visible.add(resolve(modules.get(i)));
            }
        }
        info.put("modules", visible);
        return info;
    }

    @SuppressWarnings("unchecked")
    private Object financeInfo(FinanceServer.Account account) {
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal last = BigDecimal.ZERO;
        BigDecimal profit = BigDecimal.ZERO;
        Map<String, BigDecimal> byProduct = new LinkedHashMap<String, BigDecimal>();
        long now = System.currentTimeMillis();
        synchronized (account) {
            List<Object[]> holdings = (List<Object[]>) account.extra.get("holdings");
            for (Object[] h : holdings == null ? new ArrayList<Object[]>() : holdings) {
                String[] product = product((String) h[0]);
                BigDecimal amount = (BigDecimal) h[1];
                BigDecimal daily = amount.multiply(new BigDecimal(product[2])).divide(new BigDecimal(365), 10, RoundingMode.HALF_UP);
                long days = (now - (Long) h[2]) / DAY;
                total = total.add(amount);
                profit = profit.add(daily.multiply(new BigDecimal(days)));
                last = days > 0 ? last.add(daily) : last;
                BigDecimal sum = byProduct.get(product[0]);
                byProduct.put(product[0], sum == null ? amount : sum.add(amount));
            }
        }
        List<Map<String, Object>> prods = new ArrayList<Map<String, Object>>();
        for (String[] product : PRODUCTS) {
            BigDecimal held = byProduct.get(product[0]);
            Map<String, Object> item = new LinkedHashMap<String, Object>();
            item.put("moduleCode", product[0]);
            item.put("moduleShowName", product[1]);
            item.put("textShowName", held == null ? "年化" + new BigDecimal(product[2]).movePointRight(2).stripTrailingZeros().toPlainString() + "%" : money(held));
            item.put("textUrl", server.getBaseUrl() + "licai/product/" + product[0]);
            item.put("actionPoint", product[0]);
            prods.add(item);
        }
        Map<String, Object> finance = new LinkedHashMap<String, Object>();
        finance.put("totalBalance", money(total));
        finance.put("lastProfit", money(last));
        finance.put("totalProfit", money(profit));
        finance.put("isBuy", String.valueOf(!byProduct.isEmpty()));
        finance.put("isBuyAqx", String.valueOf(byProduct.containsKey("hqb")));
        finance.put("title", "多买多收益");
        finance.put("subtitle", account.nickname == null ? account.mobile : account.nickname);
        finance.put("assetsUrl", server.getBaseUrl() + "licai/assets");
        finance.put("prods", prods);
        return finance;
    }

    private synchronized Object adInfo() {
        Map<String, Object> module = new LinkedHashMap<String, Object>();
        List<Map<String, Object>> online = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> ad : ads) {
            if ((Long) ad.get("onlineBegin") <= System.currentTimeMillis()) {
                Map<String, Object> copy = resolve(ad);
                copy.remove("onlineBegin");
                online.add(copy);
            }
        }
        module.put("code", "jrapptc");
        module.put("activities", online);
        return module;
    }

    private synchronized Object version(FinanceServer.Request request) throws FinanceServer.ApiError {
        Map<String, Object> release = releases.get(request.require("app_name"));
        Map<String, Object> answer = new LinkedHashMap<String, Object>();
        if (release == null || release.get("app_version").equals(request.param("app_version"))) {
            answer.put("update_type", "0");
            return answer;
        }
        answer.put("updateURL", server.getBaseUrl() + "download/" + request.require("app_name")
                + "-" + release.get("app_version") + ".apk?cps_id=" + request.param("cps_id"));
        answer.putAll(release);
        return answer;
    }

    private static String[] product(String code) {
        for (String[] product : PRODUCTS) {
            if (product[0].equals(code)) {
                return product;
            }
        }
        throw new IllegalArgumentException("no product " + code);
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
