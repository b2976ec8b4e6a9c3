/*
 * Stand-in for the e-commerce API router that the middleware SDK (com.jalsalia.sdk.middleware) calls:
 * GET (or form POST for the calls that carry a password) on one URL with service=... and the SDK's
 * common fields (api_key, user_token, fields, timestamp, ...). In memory and stateful: users and
 * their tokens (expiring), addresses, carts, orders, coupons, favourable codes and gift cards,
 * favourite brands and products, wallets with SMS codes, messages, ID numbers verified per user and
 * name, bank-card pay checks (Luhn check digit, positive amount); a small catalogue of areas,
 * brands, products and SKU stock. Answers are the JSON the SDK parses, or the error strings the
 * SDK maps to its exceptions ("PASSWORD NOT MATCH", "NO_STOCK", "SERVER_ERROR"...); an expired or
 * unknown user_token gives {"code":"11000"}. A wrong api_key is refused with HTTP 403.
 * What the shop's back office does is a method here: issueCode (coupons, favourable codes, gift
 * cards), smsCode (the code a phone received), deliver (an order reaches its buyer), credit (a wallet
 * refund), setTokenTtlMillis.
 * Start: java ... com.jalsalia.sdk.stub.ApiRouterServer [port] (default 8090, the SDK's default).
 */
package com.jalsalia.sdk.stub;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class ApiRouterServer {

    public static final String PATH = "/vips-mobile/router.do";

    /** One service: reads the request, returns an object (sent as JSON) or a String (sent as is). */
    interface Service {
        Object on(Req q) throws Exception;
    }

    /** An error string the SDK maps to an exception. */
    static class Refusal extends RuntimeException {
        Refusal(String message) {
            super(message);
        }
    }

    private static final Gson GSON = new Gson();
    private final HttpServer server;
    private final Map<String, Service> services = new HashMap<>();
    private final AtomicInteger ids = new AtomicInteger(1000);
    private String apiKey = "jalsalia_android";
    private long tokenTtlMillis = 30 * 60 * 1000L;

    // state: records are maps, as they travel as JSON
    private final Map<String, Map<String, Object>> usersByLogin = new HashMap<>();
    private final Map<String, Map<String, Object>> usersById = new HashMap<>();
    private final Map<String, Object[]> tokens = new HashMap<>(); // token -> {user_id, expiry}
    private final Map<String, Map<String, List<Map<String, Object>>>> lists = new HashMap<>(); // user_id -> name -> rows
    private final Map<String, Map<String, Object>> codes = new HashMap<>(); // favourable/gift/coupon codes
    private final Map<String, String> smsCodes = new HashMap<>(); // mobile -> code
    private final Map<String, String> verifiedIds = new HashMap<>(); // user_id + name -> ID number
    private final Map<String, String[]> areas = new LinkedHashMap<>(); // id -> {name, parent, postcode, warehouse}
    private final List<Map<String, Object>> brands = new ArrayList<>();
    private final List<Map<String, Object>> products = new ArrayList<>();
    private final List<Map<String, Object>> skus = new ArrayList<>();
    private final Map<String, Map<String, Object>> settings = new LinkedHashMap<>(); // config answers

    public ApiRouterServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        seed();
        users();
        addresses();
        catalogue();
        cart();
        orders();
        promotions();
        misc();
        checks();
    }

    public ApiRouterServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The address to give SdkConfig.setApiUrlPrefix / setApihttpsUrlPrefix. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    /** Tokens issued from now on live this long. */
    public void setTokenTtlMillis(long millis) {
        tokenTtlMillis = millis;
    }

    /** Issues a favourable code, gift card or coupon that a user can then add ("favourable", "giftcard", "coupon"). */
    public String issueCode(String type, double money) {
        String code = type.substring(0, 1).toUpperCase() + ids.incrementAndGet();
        codes.put(code, rec("code", code, "type", type, "money", money, "used", false));
        return code;
    }

    /** The SMS code last sent to a mobile (what the user reads on the phone). */
    public String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    // ---------------------------------------------------------------- users

    private void users() {
        services.put("platform_dragonactivity_user_register", q -> {
            if (usersByLogin.containsKey(q.s("login_id"))) throw new Refusal("USER_EXISTS");
            return login(newUser(q.s("login_id"), q.s("password"), q.s("use_name")));
        });
        services.put("platform_dragonactivity_user_login", q -> {
            Map<String, Object> u = usersByLogin.get(q.s("login_id"));
            if (u == null) throw new Refusal("USER NOT EXISTS");
            if (!u.get("password").equals(q.s("password"))) throw new Refusal("PASSWORD NOT MATCH");
            return login(u);
        });
        Service thirdParty = q -> {
            String login = q.s("api_type") + ":" + q.s("access_key");
            Map<String, Object> u = usersByLogin.get(login);
            return login(u != null ? u : newUser(login, null, login));
        };
        services.put("jalsalia.user.base.apiLogin", thirdParty);
        services.put("platform_dragonactivity_thirdpart_login", thirdParty);
        services.put("jalsalia.user.base.alipayWallet", q -> {
            Map<String, Object> u = usersByLogin.get("alipay:" + q.s("app_data"));
            return login(u != null ? u : newUser("alipay:" + q.s("app_data"), null, "alipay user"));
        });
        services.put("jalsalia.user.base.bindUser", q -> {
            usersByLogin.put(q.s("api_type") + ":" + q.s("access_key"), q.user());
            return rec("code", 1);
        });
        services.put("jalsalia.user.base.getThirdPartyInfo", q -> rec("trd_uid", q.s("trd_uid"),
                "access_token", md5(q.s("thirdparty") + q.user().get("user_id") + q.s("trd_uid"))));
        services.put("jalsalia.user.baseinfo.get", q -> {
            Map<String, Object> u = new LinkedHashMap<>(q.user());
            u.remove("password");
            return u;
        });
        services.put("jalsalia.user.base.getTempToken", q -> {
            Map<String, Object> guest = newUser("guest" + ids.incrementAndGet(), null, "guest");
            return rec("user_token", token(guest), "user_secret", md5("secret" + guest.get("user_id")));
        });
        services.put("jalsalia.giftcard.count.get", q -> rec("code", 1, "num", list(q.user(), "giftcards").size()));
        services.put("jalsalia.user.base.checkExist", q -> rec("code", usersByLogin.containsKey(q.s("username")) ? 1 : 0));
        services.put("jalsalia.user.base.updatePasswordWithOldOne", q -> {
            Map<String, Object> u = usersByLogin.get(q.s("login_id"));
            if (u == null) throw new Refusal("USER NOT EXISTS");
            if (!u.get("password").equals(q.s("old_password"))) throw new Refusal("PASSWORD NOT MATCH");
            u.put("password", q.s("new_password"));
            return rec("code", 1, "msg", "ok");
        });
        services.put("mobile.freeregister.userqualified.get", q -> rec("code", usersById.containsKey(q.s("user_id")) ? 1 : 0));
    }

    private Map<String, Object> newUser(String login, String password, String name) {
        String id = String.valueOf(ids.incrementAndGet());
        Map<String, Object> u = rec("id", id, "user_id", id, "login_id", login, "user_name", name,
                "password", password, "valid_mark", "0");
        usersByLogin.put(login, u);
        usersById.put(id, u);
        return u;
    }

    private Map<String, Object> login(Map<String, Object> u) {
        String token = token(u);
        return rec("user_token", token, "user_secret", md5("secret" + token), "user_blacklist", 1, "code", 1,
                "jalsalia", url() + "?m=home&user_token=" + token, "wap", url() + "?m=wap", "user_name", u.get("user_name"));
    }

    private String token(Map<String, Object> u) {
        String token = md5(UUID.randomUUID().toString());
        tokens.put(token, new Object[]{u.get("user_id"), System.currentTimeMillis() + tokenTtlMillis});
        return token;
    }

    // ---------------------------------------------------------------- addresses, areas, warehouses

    private void addresses() {
        String[] fields = {"consignee", "area_id", "address", "postcode", "mobile", "tel", "transport_day"};
        services.put("jalsalia.user.addresses.get", q -> list(q.user(), "addresses"));
        services.put("jalsalia.user.addresses.add", q -> {
            Map<String, Object> a = q.copy(fields);
            a.put("address_id", String.valueOf(ids.incrementAndGet()));
            a.put("area_name", areaName(q.s("area_id")));
            list(q.user(), "addresses").add(a);
            return rec("address_id", a.get("address_id"));
        });
        services.put("jalsalia.user.addresses.update", q -> {
            Map<String, Object> a = find(list(q.user(), "addresses"), "address_id", q.s("address_id"));
            a.putAll(q.copy(fields));
            a.put("area_name", areaName(q.s("area_id")));
            return a;
        });
        services.put("jalsalia.user.addresses.delete", q -> {
            list(q.user(), "addresses").remove(find(list(q.user(), "addresses"), "address_id", q.s("address_id")));
            return rec("code", 1);
        });
        services.put("mobile.useraccount.address.register", q -> {
            Map<String, Object> u = q.user("guest_token");
            Map<String, Object> a = q.copy(fields);
            a.put("address_id", String.valueOf(ids.incrementAndGet()));
            list(u, "addresses").add(a);
            return rec("code", "1", "msg", "ok", "data", rec("user_token", token(u), "wap_token", md5("wap" + u.get("user_id")),
                    "address_id", a.get("address_id")));
        });
        services.put("jalsalia.shop.areanew.get", q -> {
            String parent = q.first("street", "district", "city", "province");
            List<Map<String, Object>> children = new ArrayList<>();
            for (Map.Entry<String, String[]> e : areas.entrySet()) {
                if (String.valueOf(parent).equals(String.valueOf(e.getValue()[1]))) children.add(rec("id", e.getKey(), "name", e.getValue()[0]));
            }
            Map<String, Object> info = new LinkedHashMap<>();
            String[] level = {"province", "city", "district", "street"};
            List<String> chain = new ArrayList<>();
            for (String id = parent; id != null && areas.containsKey(id); id = areas.get(id)[1]) chain.add(0, id);
            for (int i = 0; i < chain.size(); i++) {
                info.put("full_" + level[i] + "_id", chain.get(i));
                info.put("full_" + level[i] + "_name", areaName(chain.get(i)));
            }
            return rec("info", info, "list", children);
        });
        services.put("jalsalia.shop.zipcode.get", q -> Arrays.asList(rec("area_id", q.s("area_id"), "postcode", area(q.s("area_id"))[2])));
        services.put("jalsalia.shop.areadelivery.get", q -> rec("return", areas.containsKey(q.s("area_id")) && area(q.s("area_id"))[3] != null ? 1 : 0));
        services.put("platform.warehouse.get", q -> rec("warehouse", area(q.s("req_param"))[3]));
        services.put("mobile.config.acrossWarehouse.get", q -> settings.get("acrossWarehouse"));
    }

    private String[] area(String id) {
        String[] a = areas.get(id);
        if (a == null) throw new Refusal("NO_DATA");
        // children inherit the postcode and warehouse of the nearest ancestor that has one
        String[] parent = a[1] == null ? null : area(a[1]);
        return new String[]{a[0], a[1], a[2] != null ? a[2] : parent == null ? null : parent[2], a[3] != null ? a[3] : parent == null ? null : parent[3]};
    }

    private String areaName(String id) {
        return areas.containsKey(id) ? areas.get(id)[0] : null;
    }

    // ---------------------------------------------------------------- brands and products

    private void catalogue() {
        services.put("multsupplier.brand.sellingOfswitch.get", q -> rec("data", selling(true), "size_img_switch", 1, "pms_switch", 1));
        services.put("platform_brand_exclusive_get", q -> selling(true));
        services.put("mobile.brand.dates.get", q -> rec("data", brandsWithin(q.i("timeNum", 1))));
        services.put("mobile.brand.sellingsoon.get", q -> rec("data", selling(false)));
        services.put("mobile.brand.sellingpreview.get", q -> {
            List<Map<String, Object>> soon = selling(false);
            return rec("data", Arrays.asList(rec("item_type", 1, "title", "coming soon",
                    "brand_1", soon.size() > 0 ? soon.get(0) : null, "brand_2", soon.size() > 1 ? soon.get(1) : null)));
        });
        services.put("jalsalia.brand.beauty.get", q -> where(products, "cat_id", "beauty"));
        services.put("platform_product_exclusive_get", q -> where(products, "brand_id", q.i("goods_id", 0)));
        services.put("jalsalia.brand.productsnew.get", q -> {
            List<Map<String, Object>> ps = new ArrayList<>(where(products, "brand_id", q.i("brand_id", 0)));
            if (q.s("cat_id") != null) ps = where(ps, "cat_id", q.s("cat_id"));
            if (q.i("filter_stock", 0) == 1) ps.removeIf(p -> "1".equals(p.get("sale_out")));
            Map<String, Object> b = find(brands, "brand_id", q.i("brand_id", 0));
            return rec("data", rec("brand", b, "products", ps, "story", rec("brand_about", b.get("brand_about"))));
        });
        services.put("jalsalia.brand.cat.get", q -> {
            Map<String, Object> cats = new LinkedHashMap<>();
            for (Map<String, Object> p : where(products, "brand_id", q.i("brand_id", 0))) cats.put((String) p.get("cat_id"), rec("cat_id", p.get("cat_id"), "cat_name", p.get("cat_id")));
            return rec("brand_id", q.i("brand_id", 0), "cats", cats.values());
        });
        Service product = q -> {
            Map<String, Object> p = new LinkedHashMap<>(find(products, "product_id", q.i("product_id", 0)));
            Map<String, Object> b = find(brands, "brand_id", p.get("brand_id"));
            p.put("brand_name", b.get("brand_name"));
            p.put("sell_time_from", b.get("sell_time_from"));
            p.put("sell_time_to", b.get("sell_time_to"));
            return p;
        };
        services.put("jalsalia.brand.productnew.get", product);
        services.put("jalsalia.brand.beauty.detail", product);
        Service sku = q -> where(skus, "product_id", q.i("product_id", 0));
        services.put("jalsalia.product.sku.get", sku);
        services.put("jalsalia.product.skuStock.get", sku);
        services.put("jalsalia.brand.vendorinfo.get", q -> {
            Map<String, Object> b = find(brands, "brand_id", q.i("brand_id", 0));
            return rec("code", "1", "msg", "ok", "data", rec("vendor_name", b.get("brand_name"), "vendor_phone", b.get("vendor_phone"),
                    "start_hour", "9", "end_hour", "21"));
        });
        services.put("platform.product.freight.get", q -> settings.get("freight"));
    }

    /** Brands selling now (or, when !now, starting later), by sell_mark. */
    private List<Map<String, Object>> selling(boolean now) {
        long t = System.currentTimeMillis() / 1000;
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : brands) {
            if (now == (Long.parseLong((String) b.get("sell_time_from")) <= t)) out.add(b);
        }
        return out;
    }

    private List<Map<String, Object>> brandsWithin(int days) {
        long until = System.currentTimeMillis() / 1000 + days * 86400L;
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : brands) {
            if (Long.parseLong((String) b.get("sell_time_from")) <= until) out.add(b);
        }
        return out;
    }

    // ---------------------------------------------------------------- cart

    private void cart() {
        services.put("jalsalia.shop.cart.apiAdd", q -> {
            Map<String, Object> s = find(skus, "sku_id", q.i("size_id", 0));
            int num = q.i("size_num", 1);
            List<Map<String, Object>> cart = list(q.user(), "cart");
            Map<String, Object> line = findOrNull(cart, "size_id", String.valueOf(s.get("sku_id")));
            int inCart = line == null ? 0 : Integer.parseInt((String) line.get("num"));
            if ((int) s.get("leavings") < inCart + num) throw new Refusal("NO_STOCK");
            if (line == null) {
                Map<String, Object> p = find(products, "product_id", s.get("product_id"));
                line = rec("product_id", String.valueOf(p.get("product_id")), "product_name", p.get("product_name"), "brand_id", p.get("brand_id"),
                        "size_id", String.valueOf(s.get("sku_id")), "size_name", s.get("sku_name"), "jalsalia_price", p.get("jalsalia_price"));
                cart.add(line);
            }
            line.put("num", String.valueOf(inCart + num));
            return rec("code", 1, "msg", "ok", "cart_num", count(cart), "expire", 20 * 60);
        });
        services.put("jalsalia.shop.cart.get", q -> list(q.user(), "cart"));
        services.put("jalsalia.shop.cart.clear", q -> {
            List<Map<String, Object>> cleared = new ArrayList<>();
            for (Map<String, Object> b : bySupplier(list(q.user(), "cart")).keySet()) cleared.add(rec("brand_id", b.get("brand_id"), "brand_name", b.get("brand_name")));
            list(q.user(), "cart").clear();
            return cleared;
        });
        services.put("jalsalia.shop.cart.apiMerge", q -> {
            List<Map<String, Object>> guestCart = list(q.user("guest_token"), "cart");
            int moved = guestCart.size();
            list(q.user(), "cart").addAll(guestCart);
            guestCart.clear();
            return rec("code", 1, "msg", moved + " merged");
        });
        Service settlement = q -> {
            Map<String, Object> s = settle(list(q.user(), "cart"));
            s.put("clear_cart_time", 20);
            return s;
        };
        services.put("platform_multsupplier_cart_get", settlement);
        services.put("mobile.user.cart.settlement", settlement);
    }

    private static int count(List<Map<String, Object>> cart) {
        int n = 0;
        for (Map<String, Object> line : cart) n += Integer.parseInt((String) line.get("num"));
        return n;
    }

    private Map<Map<String, Object>, List<Map<String, Object>>> bySupplier(List<Map<String, Object>> cart) {
        Map<Map<String, Object>, List<Map<String, Object>>> out = new LinkedHashMap<>();
        for (Map<String, Object> line : cart) out.computeIfAbsent(find(brands, "brand_id", line.get("brand_id")), k -> new ArrayList<>()).add(line);
        return out;
    }

    /** The cart split by supplier with totals and freight (MultiSupplierCart / SettlementResult). */
    private Map<String, Object> settle(List<Map<String, Object>> cart) {
        Map<String, Object> freight = settings.get("freight");
        List<Map<String, Object>> orders = new ArrayList<>();
        double total = 0;
        for (Map.Entry<Map<String, Object>, List<Map<String, Object>>> e : bySupplier(cart).entrySet()) {
            double money = 0;
            List<Map<String, Object>> goods = new ArrayList<>();
            for (Map<String, Object> line : e.getValue()) {
                Map<String, Object> g = new LinkedHashMap<>(line);
                g.put("num", Integer.parseInt((String) line.get("num")));
                money += Double.parseDouble((String) line.get("jalsalia_price")) * (int) g.get("num");
                goods.add(g);
            }
            int carriage = money >= (int) freight.get("scope_money") ? 0 : (int) freight.get("carriage");
            total += money + carriage;
            orders.add(rec("order_info", rec("brand_id", e.getKey().get("brand_id"), "brand_name", e.getKey().get("brand_name"),
                    "isService", 0, "freight", carriage), "order_goods", goods));
        }
        return rec("orders_detail", orders, "orders_num", orders.size(), "goods_count", count(cart), "sku_count", cart.size(),
                "orders_total", total, "total_money_after_fav", total, "is_supplier", orders.size() > 1 ? 1 : 0);
    }

    // ---------------------------------------------------------------- pay, orders, returns

    private void orders() {
        services.put("platform.paytype.get", q -> settings.get("paytypes").get("list"));
        services.put("mobile.pay.paymentandpaytips.get", q -> {
            List<Map<String, Object>> pays = new ArrayList<>((List<Map<String, Object>>) settings.get("paytypes").get("list"));
            if ("true".equals(q.s("filter_cash_on_delivery"))) pays.removeIf(p -> "8".equals(p.get("pay_id")));
            return rec("code", 1, "data", rec("payments", pays, "tips", "pay " + q.s("money") + " online", "ads", new ArrayList<>()));
        });
        services.put("mobile.pay.channel.get", q -> settings.get("paychannels"));
        Service submit = q -> {
            Map<String, Object> u = q.user();
            List<Map<String, Object>> cart = list(u, "cart");
            if (cart.isEmpty()) throw new Refusal("CART_NO_GOODS");
            Map<String, Object> address = find(list(u, "addresses"), "address_id", q.s("address_id"));
            List<String> sns = new ArrayList<>();
            double all = 0;
            for (Map<String, Object> o : (List<Map<String, Object>>) settle(cart).get("orders_detail")) {
                double money = (int) ((Map<String, Object>) o.get("order_info")).get("freight");
                for (Map<String, Object> g : (List<Map<String, Object>>) o.get("order_goods")) {
                    Map<String, Object> s = find(skus, "sku_id", Integer.parseInt((String) g.get("size_id")));
                    s.put("leavings", (int) s.get("leavings") - (int) g.get("num"));
                    money += Double.parseDouble((String) g.get("jalsalia_price")) * (int) g.get("num");
                    g.put("sku_id", g.get("size_id"));
                }
                String sn = "SN" + ids.incrementAndGet();
                sns.add(sn);
                all += money;
                list(u, "orders").add(rec("order_sn", sn, "money", String.valueOf(money), "order_status", 0, "order_status_name", "unpaid",
                        "pay_type", q.s("pay_type"), "add_time", String.valueOf(System.currentTimeMillis() / 1000), "area_id", address.get("area_id"),
                        "address", address.get("address"), "mobile", address.get("mobile"), "buyer", address.get("consignee"),
                        "transport_day", q.s("transport_day"), "goods", o.get("order_goods"), "can_merge", "1"));
            }
            cart.clear();
            return rec("order_sn", String.join(",", sns), "money", String.valueOf(all), "pay_type", q.s("pay_type"));
        };
        services.put("jalsalia.shop.order.submit", submit);
        services.put("jalsalia.shop.order.add", submit);
        services.put("platform.mobile.order.pay", q -> "pay " + q.s("orders") + " by " + q.s("pay_type"));
        Service orders = q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            List<String> status = q.s("status") == null ? null : Arrays.asList(q.s("status").split(","));
            for (Map<String, Object> o : list(q.user(), "orders")) {
                if (status == null || status.contains(String.valueOf(o.get("order_status")))) out.add(o);
            }
            return out;
        };
        services.put("jalsalia.user.orders.get", orders);
        services.put("jalsalia.user.orders.get2", orders);
        services.put("jalsalia.user.orders.getCount2", q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (String st : q.s("status").split(",")) {
                out.add(rec("status", Integer.parseInt(st), "count", where(list(q.user(), "orders"), "order_status", Integer.parseInt(st)).size()));
            }
            return out;
        });
        services.put("jalsalia.user.order.get", q -> order(q));
        services.put("jalsalia.user.order.cancel", q -> status(order(q), 0, 97, "cancelled"));
        services.put("jalsalia.user.order.edit", q -> {
            Map<String, Object> o = order(q);
            Map<String, Object> a = find(list(q.user(), "addresses"), "address_id", q.s("address_id"));
            o.put("area_id", a.get("area_id"));
            o.put("address", a.get("address"));
            return rec("code", 1, "msg", "ok");
        });
        services.put("jalsalia.user.order.repay", q -> {
            Map<String, Object> o = order(q);
            if (!Integer.valueOf(0).equals(o.get("order_status"))) throw new Refusal("STATUS_PARAMETER_ERROR");
            return rec("order_sn", o.get("order_sn"), "money", o.get("money"), "pay_url", url() + "?service=platform.mobile.order.pay&orders=" + o.get("order_sn"));
        });
        Service payType = q -> {
            for (String sn : q.s("orders").split(",")) order(q, sn).put("pay_type", q.s("pay_type"));
            return rec("code", 1, "msg", "ok");
        };
        services.put("jalsalia.shop.order.payTypeAllUpdate", payType);
        services.put("mobile.order.payType.update", payType);
        services.put("jalsalia.user.order.editOrder", payType);
        Service mergeable = q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> o : where(list(q.user(), "orders"), "order_status", 0)) {
                out.add(rec("order_sn", o.get("order_sn"), "money", o.get("money"), "is_main", o.get("order_sn").equals(q.s("order_sn")) ? 1 : 0));
            }
            return out;
        };
        services.put("jalsalia.user.orders.getMerge", mergeable);
        services.put("mobile.user.orders.getMergeList", q -> rec("code", 1, "data", mergeable.on(q)));
        Service merge = q -> {
            Map<String, Object> main = order(q);
            double money = Double.parseDouble((String) main.get("money"));
            for (String sn : q.s("merge_orders").split(",")) {
                Map<String, Object> o = order(q, sn);
                if (o == main) continue;
                money += Double.parseDouble((String) o.get("money"));
                ((List<Object>) main.get("goods")).addAll((List<Object>) o.get("goods"));
                list(q.user(), "orders").remove(o);
            }
            main.put("money", String.valueOf(money));
            return rec("code", 1, "msg", "ok", "order_sn", main.get("order_sn"));
        };
        services.put("jalsalia.user.order.merge", merge);
        services.put("mobile.user.order.merge", merge);
        services.put("jalsalia.user.order.getReturnAddress", q -> {
            order(q);
            return rec("code", 1, "msg", "ok", "result", rec("address", settings.get("returnAddress"), "vendor_address", settings.get("returnAddress").get("address")));
        });
        services.put("jalsalia.user.order.getReturnGoods", q -> {
            Map<String, Object> o = order(q);
            List<Map<String, Object>> goods = new ArrayList<>();
            for (Map<String, Object> g : (List<Map<String, Object>>) o.get("goods")) {
                goods.add(rec("goods_id", g.get("product_id"), "size_id", g.get("size_id"), "product_name", g.get("product_name"),
                        "num", g.get("num"), "jalsalia_price", g.get("jalsalia_price")));
            }
            Map<String, Object> r = settings.get("returnAddress");
            return rec("order_sn", o.get("order_sn"), "order_status", String.valueOf(o.get("order_status")), "goods", goods,
                    "order_return_add", rec("consignee", r.get("consignee"), "r_address", r.get("address"), "tel", r.get("tel"), "code", r.get("code")));
        });
        services.put("jalsalia.user.order.returnOrder", q -> {
            Map<String, Object> o = order(q);
            if (!Integer.valueOf(60).equals(o.get("order_status")) && !Integer.valueOf(22).equals(o.get("order_status"))) throw new Refusal("STATUS_PARAMETER_ERROR");
            o.put("order_status", 45);
            o.put("order_status_name", "return applied: " + q.s("good_ids"));
            return rec("code", 1, "msg", "ok");
        });
    }

    private Map<String, Object> order(Req q) {
        return order(q, q.s("order_sn"));
    }

    private Map<String, Object> order(Req q, String sn) {
        return find(list(q.user(), "orders"), "order_sn", sn);
    }

    private Map<String, Object> status(Map<String, Object> o, int from, int to, String name) {
        if (!Integer.valueOf(from).equals(o.get("order_status"))) throw new Refusal("STATUS_PARAMETER_ERROR");
        o.put("order_status", to);
        o.put("order_status_name", name);
        return rec("code", 1, "msg", "ok");
    }

    /** Marks an order paid, then shipped and received (what the warehouse would do); for returns. */
    public void deliver(String orderSn) {
        for (Map<String, List<Map<String, Object>>> user : lists.values()) {
            for (Map<String, Object> o : user.getOrDefault("orders", new ArrayList<>())) {
                if (orderSn.equals(o.get("order_sn"))) {
                    o.put("order_status", 60);
                    o.put("order_status_name", "received");
                }
            }
        }
    }

    // ---------------------------------------------------------------- coupons, codes, gift cards, favourites

    private void promotions() {
        services.put("mobile.user.coupon.active", q -> {
            Map<String, Object> c = use(q.s("coupon_sn"), "coupon");
            list(q.user(), "coupons").add(rec("coupon_sn", c.get("code"), "coupon_name", c.get("money") + " off", "use_limit", c.get("money")));
            return rec("code", 1, "msg", "ok");
        });
        services.put("jalsalia.user.coupon.get", q -> {
            List<Map<String, Object>> all = list(q.user(), "coupons");
            int from = Math.min(q.i("offset", 0), all.size());
            return rec("total", all.size(), "list", all.subList(from, Math.min(all.size(), from + q.i("size", 10))));
        });
        services.put("jalsalia.coupon.status.get", q -> {
            List<Map<String, Object>> info = new ArrayList<>();
            Map<String, Object> u = usersById.get(q.s("user_id"));
            for (String b : q.s("brand_ids").split(",")) {
                info.add(rec("brand_id", b, "is_obtained", u != null && !list(u, "coupons").isEmpty() ? "1" : "0"));
            }
            return rec("code", "1", "msg", "ok", "data", rec("info", info));
        });
        services.put("jalsalia.user.favourable.add", q -> {
            Map<String, Object> c = codes.get(q.s("favourable_code"));
            if (c == null) throw new Refusal("FAVOURABLE_ERROR");
            use(q.s("favourable_code"), (String) c.get("type"));
            int id = ids.incrementAndGet();
            list(q.user(), "favourable".equals(c.get("type")) ? "favourables" : "giftcards").add(rec("favourable_id", id,
                    "money", String.valueOf(c.get("money")), "status", "1", "type", c.get("type")));
            return rec("ok", 1, "favourable_id", id, "fid", id, "fav_id", id, "msg", "ok");
        });
        services.put("jalsalia.user.favourables.get", q -> list(q.user(), "favourables"));
        services.put("jalsalia.user.giftcard.get", q -> {
            double money = 0;
            for (Map<String, Object> g : list(q.user(), "giftcards")) money += Double.parseDouble((String) g.get("money"));
            return rec("money", String.valueOf(money), "notpay", 0);
        });
        // favourite brands and products, kept by user_id
        services.put("jalsalia.brand.favourite.add", q -> {
            for (String sn : q.s("brand_sn").split(",")) {
                if (findOrNull(favs(q, "favBrands"), "brand_store_sn", sn) == null) favs(q, "favBrands").add(find(brands, "brand_store_sn", sn));
            }
            return rec("code", "1", "msg", "ok", "data", rec("brand_sn", q.s("brand_sn"), "status", "1"));
        });
        services.put("jalsalia.brand.favourite.list", q -> rec("code", "1", "msg", "ok", "data", Arrays.asList(rec("brands", favs(q, "favBrands")))));
        services.put("jalsalia.brand.favourite.delete", q -> {
            favs(q, "favBrands").removeIf(b -> Arrays.asList(q.s("brand_sn").split(",")).contains(b.get("brand_store_sn")));
            return rec("code", "1", "msg", "ok");
        });
        services.put("jalsalia.brand.favourite.isfavourite", q -> rec("code", "1",
                "data", findOrNull(favs(q, "favBrands"), "brand_store_sn", q.s("brand_sn")) == null ? "0" : "1"));
        services.put("jalsalia.brand.favourite.recommend", q -> {
            List<Map<String, Object>> out = new ArrayList<>(selling(true));
            out.removeAll(favs(q, "favBrands"));
            return rec("code", "1", "msg", "ok", "data", out.subList(0, Math.min(out.size(), q.i("size", 10))));
        });
        services.put("jalsalia.goods.favouritenew.add", q -> {
            Map<String, Object> p = new LinkedHashMap<>(find(products, "product_id", q.i("goods_id", 0)));
            p.put("sku", q.s("sku"));
            favs(q, "favProducts").add(p);
            return rec("code", "1", "msg", "ok", "data", q.s("sku"));
        });
        services.put("jalsalia.goods.favourite.querydetail", q -> rec("code", "1", "msg", "ok", "data", Arrays.asList(rec("products", favs(q, "favProducts")))));
        services.put("jalsalia.goods.favourite.delete", q -> {
            favs(q, "favProducts").removeIf(p -> q.s("sku").equals(p.get("sku")));
            return rec("code", "1", "msg", "ok", "data", q.s("sku"));
        });
        services.put("jalsalia.goods.favourite.isfavourite", q -> rec("code", "1",
                "data", findOrNull(favs(q, "favProducts"), "sku", q.s("sku_list")) == null ? "0" : "1"));
        services.put("jalsalia.favourite.tags.get", q -> rec("code", "1", "msg", "ok", "data", Arrays.asList("brands", "products")));
    }

    private Map<String, Object> use(String code, String type) {
        Map<String, Object> c = codes.get(code);
        if (c == null || !type.equals(c.get("type"))) throw new Refusal("FAVOURABLE_ERROR");
        if ((boolean) c.get("used")) throw new Refusal("OVER_LIMIT");
        c.put("used", true);
        return c;
    }

    private List<Map<String, Object>> favs(Req q, String name) {
        Map<String, Object> u = usersById.get(q.s("user_id"));
        if (u == null) throw new Refusal("USER_NOT_FOUND");
        return list(u, name);
    }

    // ---------------------------------------------------------------- wallet, messages, FAQ, start-up

    private void misc() {
        services.put("platform_user_wallet_isBindPhone", q -> {
            Object mobile = q.user().get("wallet_mobile");
            return rec("code", 1, "is_bind", mobile == null ? "0" : "1", "mobile", mobile);
        });
        services.put("mobile.util.verifycode.get", q -> {
            smsCodes.put(q.s("mobile_num"), String.valueOf(100000 + ids.incrementAndGet()));
            return rec("code", 1, "msg", "sent");
        });
        services.put("mobile.util.verifycode.check", q -> rec("code", checkSms(q) ? 1 : 0, "msg", "checked"));
        Service bind = q -> {
            Map<String, Object> u = q.user();
            if (u.get("wallet_mobile") != null && !u.get("wallet_mobile").equals(q.s("old_mobile"))) throw new Refusal("ERROR_LOGIN_ID");
            u.put("wallet_mobile", q.s("new_mobile"));
            if (q.s("password") != null) u.put("wallet_password", q.s("password"));
            return rec("code", 1, "msg", "ok");
        };
        services.put("jalsalia.user.wallet.bindWalletMobile", bind);
        services.put("mobile.user.wallet.bindResetCombine", bind);
        services.put("jalsalia.user.wallet.resetWalletPassword", q -> {
            Map<String, Object> u = q.user();
            if (!q.s("mobile").equals(u.get("wallet_mobile"))) throw new Refusal("ERROR_LOGIN_ID");
            u.put("wallet_password", q.s("password"));
            return rec("code", 1, "msg", "ok");
        });
        services.put("jalsalia.user.wallet.get", q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> row : list(q.user(), "ledger")) {
                if (q.i("type", 0) == 0 || row.get("type").equals(q.i("type", 0))) out.add(row);
            }
            return out;
        });
        services.put("jalsalia.user.wallet.summary", q -> {
            double total = 0;
            for (Map<String, Object> row : list(q.user(), "ledger")) total += Double.parseDouble((String) row.get("money"));
            return rec("total_money", total, "normal_money", total, "freeze_money", 0);
        });
        services.put("mobile.user.wallet.getPublicKeyAndSalt", q -> rec("public_key", md5("key" + q.s("user_id")), "salt", md5("salt" + q.s("user_id")).substring(0, 8)));
        services.put("jalsalia.user.message.add", q -> {
            Map<String, Object> m = q.copy("title", "content");
            m.put("message_id", String.valueOf(ids.incrementAndGet()));
            m.put("add_time", String.valueOf(System.currentTimeMillis() / 1000));
            list(q.user(), "messages").add(m);
            return rec("code", 1, "msg", "ok", "message_id", m.get("message_id"));
        });
        services.put("jalsalia.user.message.get", q -> list(q.user(), "messages"));
        services.put("jalsalia.user.message.detail", q -> find(list(q.user(), "messages"), "message_id", q.s("message_id")));
        Service faq = q -> {
            List<Map<String, Object>> top = (List<Map<String, Object>>) settings.get("faq").get("list");
            String pid = q.s("qs_pid");
            return rec("code", 1, "result", pid == null || "0".equals(pid) ? top : question(pid).get("subLevel"));
        };
        services.put("jalsalia.csc.all.level.get", faq);
        services.put("jalsalia.csc.question.get", faq);
        services.put("mobile.jalsalia.consumer.problemList", faq);
        services.put("mobile.jalsalia.consumer.problemDetail", q -> rec("code", "1",
                "result", question(q.s("qs_id"))));
        services.put("jalsalia.shop.utils.time", q -> String.valueOf(System.currentTimeMillis() / 1000));
        services.put("platform_appstartup_info_get", q -> settings.get("startup"));
        services.put("platform.menu.version.get", q -> ((List<?>) settings.get("startup").get("menus")).get(0));
        services.put("jalsalia.user.switches.get", q -> {
            List<Map<String, Object>> out = new ArrayList<>((List<Map<String, Object>>) settings.get("switches").get("list"));
            List<String> wanted = Arrays.asList(String.valueOf(q.s("code")).split("\\s*,\\s*"));
            out.removeIf(sw -> !wanted.contains(sw.get("code")));
            return rec("code", "1", "msg", "ok", "data", out);
        });
        services.put("platform_domain_mapping_get", q -> {
            // every service is routed to this router
            List<String> names = new ArrayList<>(services.keySet());
            java.util.Collections.sort(names);
            return rec("code", 1, "data", Arrays.asList(rec("domain", url(), "list", names)));
        });
        services.put("platform.share.template.get", q -> rec("code", 1, "msg", "ok", "data", settings.get("share")));
        services.put("platform.update.info.get", q -> {
            Map<String, Object> v = new LinkedHashMap<>(settings.get("version"));
            v.put("update_type", String.valueOf(v.get("version_code")).compareTo(String.valueOf(q.s("app_version"))) > 0 ? 1 : 0);
            return v;
        });
    }

    /** The FAQ entry with this id, searched through the tree. */
    private Map<String, Object> question(String id) {
        List<Map<String, Object>> todo = new ArrayList<>((List<Map<String, Object>>) settings.get("faq").get("list"));
        while (!todo.isEmpty()) {
            Map<String, Object> qs = todo.remove(0);
            if (qs.get("qs_id").equals(id)) return qs;
            if (qs.get("subLevel") != null) todo.addAll((List<Map<String, Object>>) qs.get("subLevel"));
        }
        throw new Refusal("NO_DATA");
    }

    private boolean checkSms(Req q) {
        return q.s("verify_code") != null && q.s("verify_code").equals(smsCodes.get(q.s("mobile_num")));
    }

    /** Credits a user's wallet (what a refund or top-up does); for the ledger and summary. */
    public void credit(String userId, double money, String remark) {
        list(usersById.get(userId), "ledger").add(rec("id", String.valueOf(ids.incrementAndGet()), "type", money >= 0 ? 1 : 2,
                "money", String.valueOf(money), "add_time", String.valueOf(System.currentTimeMillis() / 1000), "remark", remark));
    }

    // ---------------------------------------------------------------- ID cards, bank-card checks

    private void checks() {
        services.put("mobile.users.idcard.verify", q -> {
            if (!validId(q.s("id_number"))) return rec("code", 0, "msg", "invalid id number", "status", "0");
            verifiedIds.put(q.s("user_id") + "/" + q.s("receiver"), q.s("id_number"));
            return rec("code", 1, "msg", "verified", "status", "1");
        });
        services.put("mobile.users.idcard.status", q -> {
            boolean verified = verifiedIds.containsKey(q.s("user_id") + "/" + q.s("receiver"));
            return rec("code", 1, "msg", verified ? "verified" : "not verified", "status", verified ? "1" : "0");
        });
        services.put("jalsalia.shop.order.paytobankcheck", q -> {
            if (!luhn(q.s("cardNo"))) return rec("code", 0, "msg", "invalid card number");
            if (!(Double.parseDouble(q.s("amount")) > 0)) return rec("code", 0, "msg", "invalid amount");
            return rec("code", 1, "msg", "card checked for order " + q.s("externalRefNumber"));
        });
    }

    /** An 18-character ID number whose last character is the check digit (GB 11643) of the other 17. */
    static boolean validId(String id) {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) return false;
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * weights[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    /** A card number whose last digit is its Luhn check digit. */
    static boolean luhn(String card) {
        if (card == null || !card.matches("\\d{12,19}")) return false;
        int sum = 0;
        for (int i = 0; i < card.length(); i++) {
            int d = card.charAt(card.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    // ---------------------------------------------------------------- seed data

    private void seed() {
        long now = System.currentTimeMillis() / 1000;
        areas.put("104104", new String[]{"Guangdong", null, "510000", "VIP_NH"});
        areas.put("104104101", new String[]{"Guangzhou", "104104", "510000", null});
        areas.put("104104101103", new String[]{"Tianhe", "104104101", "510630", null});
        areas.put("101101", new String[]{"Beijing", null, "100000", "VIP_BJ"});
        areas.put("101101101", new String[]{"Beijing City", "101101", null, null});
        areas.put("109109", new String[]{"Tibet", null, "850000", null});
        brands.add(rec("brand_id", 101, "brand_name", "Alpha Shoes", "brand_store_sn", "10001", "sell_mark", 2, "agio", "<span>3</span>折起",
                "sell_time_from", String.valueOf(now - 86400), "sell_time_to", String.valueOf(now + 2 * 86400), "warehouse", "VIP_NH",
                "vendor_phone", "400-800-0101", "brand_about", "running shoes"));
        brands.add(rec("brand_id", 102, "brand_name", "Beta Beauty", "brand_store_sn", "10002", "sell_mark", 1, "agio", "<span>5</span>折起",
                "sell_time_from", String.valueOf(now - 3600), "sell_time_to", String.valueOf(now + 86400), "warehouse", "VIP_NH",
                "vendor_phone", "400-800-0102", "brand_about", "cosmetics"));
        brands.add(rec("brand_id", 103, "brand_name", "Gamma Kids", "brand_store_sn", "10003", "sell_mark", 3, "agio", "<span>4</span>折起",
                "sell_time_from", String.valueOf(now + 86400), "sell_time_to", String.valueOf(now + 4 * 86400), "warehouse", "VIP_BJ",
                "vendor_phone", "400-800-0103", "brand_about", "kids wear"));
        product(1001, 101, "Runner", "shoes", "199", "399", new int[]{1, 5, 2, 2}, "40", "41");
        product(1002, 101, "Walker", "shoes", "99", "199", new int[]{3, 0}, "42");
        product(2001, 102, "Lipstick", "beauty", "59", "120", new int[]{4, 10}, "red");
        product(3001, 103, "Kid tee", "kids", "29", "69", new int[]{5, 3}, "110");
        settings.put("freight", rec("carriage", 10, "derate_money", 10, "scope_money", 288));
        settings.put("acrossWarehouse", rec("is_open", 1, "warehouses", "VIP_NH,VIP_BJ"));
        settings.put("paytypes", rec("list", Arrays.asList(rec("pay_id", "1", "pay_name", "wallet"), rec("pay_id", "2", "pay_name", "bank card"),
                rec("pay_id", "8", "pay_name", "cash on delivery"))));
        settings.put("paychannels", rec("credit", Arrays.asList(rec("channel_id", "c1", "channel_name", "credit card")),
                "debit", Arrays.asList(rec("channel_id", "d1", "channel_name", "debit card"))));
        settings.put("returnAddress", rec("city", "Guangzhou", "address", "1 Return Road, Tianhe", "consignee", "Returns desk", "code", "510630",
                "tel", "020-0000000", "email", "returns@127.0.0.1"));
        settings.put("faq", rec("list", Arrays.asList(rec("qs_id", "1", "qs_pid", "0", "qs_content", "Orders",
                "subLevel", Arrays.asList(rec("qs_id", "2", "qs_pid", "1", "qs_content", "How to cancel?", "qs_answer", "Cancel an unpaid order in its detail."))))));
        settings.put("startup", rec("serverTime", String.valueOf(now), "menus", Arrays.asList(rec("id", 1, "name", "Home", "sort", 1),
                rec("id", 2, "name", "Brands", "sort", 2)), "startUpConf", rec("log_switch", "0", "push_time", "9-21")));
        settings.put("switches", rec("list", Arrays.asList(rec("id", "1", "code", "ANDROID_SCORING_SWITCH", "status", "1"),
                rec("id", "2", "code", "FAVOURITE_USE_NEW_UI", "status", "0"), rec("id", "3", "code", "PRODUCT_DETAIL_CUSTOMER_SERVICE_SWITCH", "status", "1"))));
        settings.put("share", rec("android_brand_share_text", "Sale on {brand}", "android_product_share_text", "Look at {product}"));
        settings.put("version", rec("version_code", "2.0.0", "update_info", "faster checkout", "download_address", "http://127.0.0.1/app.apk"));
    }

    private void product(int id, int brand, String name, String cat, String price, String market, int[] skuStock, String... sizes) {
        int stock = 0;
        for (int i = 0; i < sizes.length; i++) {
            skus.add(rec("sku_id", skuStock[2 * i], "product_id", id, "brand_id", brand, "sku_name", sizes[i], "leavings", skuStock[2 * i + 1],
                    "sku_scope_num_min", 1, "sku_scope_num_max", 5));
            stock += skuStock[2 * i + 1];
        }
        products.add(rec("product_id", id, "brand_id", brand, "product_name", name, "cat_id", cat, "jalsalia_price", price, "market_price", market,
                "agio", "<span>" + price + "</span>", "small_image", "img/" + id + ".jpg", "sale_out", stock == 0 ? "1" : "0"));
    }

    // ---------------------------------------------------------------- plumbing

    private List<Map<String, Object>> list(Map<String, Object> user, String name) {
        return lists.computeIfAbsent((String) user.get("user_id"), k -> new HashMap<>()).computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The rows whose key equals value (compared as strings). */
    private static List<Map<String, Object>> where(List<Map<String, Object>> rows, String key, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows) if (String.valueOf(value).equals(String.valueOf(r.get(key)))) out.add(r);
        return out;
    }

    private static Map<String, Object> find(List<Map<String, Object>> rows, String key, Object value) {
        List<Map<String, Object>> found = where(rows, key, value);
        if (found.isEmpty()) throw new Refusal("NO_DATA");
        return found.get(0);
    }

    private static Map<String, Object> findOrNull(List<Map<String, Object>> rows, String key, Object value) {
        List<Map<String, Object>> found = where(rows, key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    static Map<String, Object> rec(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String md5(String s) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** One request's fields (query and form body). */
    class Req {
        final Map<String, String> p;

        Req(Map<String, String> p) {
            this.p = p;
        }

        String s(String k) {
            return p.get(k);
        }

        int i(String k, int orElse) {
            return p.get(k) == null ? orElse : Integer.parseInt(p.get(k));
        }

        String first(String... keys) {
            for (String k : keys) if (p.get(k) != null) return p.get(k);
            return null;
        }

        Map<String, Object> copy(String... keys) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (String k : keys) m.put(k, p.get(k));
            return m;
        }

        Map<String, Object> user() {
            return user("user_token");
        }

        /** The user a token names; an unknown or expired token ends the request with code 11000. */
        Map<String, Object> user(String key) {
            Object[] t = tokens.get(p.get(key));
            if (t == null || (long) t[1] < System.currentTimeMillis()) throw new Refusal("{\"code\":\"11000\",\"msg\":\"user_token invalid\"}");
            return usersById.get(t[0]);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        parse(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), p);
        int status = 200;
        String body;
        Service service = services.get(p.get("service"));
        if (!apiKey.equals(p.get("api_key"))) {
            status = 403;
            body = "api_key refused";
        } else if (service == null) {
            body = "SERVICE ERROR";
        } else {
            try {
                Object out;
                synchronized (this) {
                    out = service.on(new Req(p));
                }
                body = out instanceof String ? (String) out : GSON.toJson(out);
            } catch (Refusal r) {
                body = r.getMessage();
            } catch (Exception e) {
                body = "SERVER_ERROR";
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static void parse(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        ApiRouterServer s = new ApiRouterServer(args.length > 0 ? Integer.parseInt(args[0]) : 8090).start();
        System.out.println("API router stand-in at " + s.url());
    }
}
