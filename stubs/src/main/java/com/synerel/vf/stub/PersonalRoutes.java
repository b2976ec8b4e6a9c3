/*
 * Stand-in for the finance backend's personal-centre endpoints of UserCenterApi: GET
 * /user/get_user_baseinfo/v1 and /v2 (profile and user labels), /user/get_user_licaiInfo/v1 (the
 * member's products) and /user/get_user_centerinfo/v1 (real name, ID number, phone, bank and product
 * rows). Every answer is computed from the calling account's own data kept in memory: its holdings
 * (HomeRoutes.invest), its verified identity and bank cards (set through the methods below) and
 * the phone it is bound to (extra "bindmobile", else the phone it registered with).
 */
package com.synerel.vf.stub;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PersonalRoutes {

    static void register(final FinanceServer s) {
        s.route("/user/get_user_baseinfo/v1", new FinanceServer.Route() {
            @Override
            public Object handle(FinanceServer.Request request) throws FinanceServer.ApiError {
                FinanceServer.Account account = s.user(request);
                Map<String, Object> user = new LinkedHashMap<String, Object>();
                user.put("nickname", account.nickname);
                user.put("bindmobile", mask(phone(account)));
                user.put("salt", account.salt);
                user.put("setPassword", account.payPassword == null ? 0 : 1);
                return user;
            }
        });
        s.route("/user/get_user_baseinfo/v2", new FinanceServer.Route() {
            @Override
            public Object handle(FinanceServer.Request request) throws FinanceServer.ApiError {
                FinanceServer.Account account = s.user(request);
                Map<String, BigDecimal> held = holdings(account);
                Map<String, Object> info = new LinkedHashMap<String, Object>();
                info.put("salt", account.salt);
                info.put("setPassword", account.payPassword == null ? 0 : 1);
                info.put("nickname", account.nickname == null ? mask(account.mobile) : account.nickname);
                info.put("avatarImg", account.extra.get("avatarImg"));
                List<Map<String, Object>> labels = new ArrayList<Map<String, Object>>();
                labels.add(label(cards(account).isEmpty() ? "未绑卡" : null, s.getBaseUrl() + "user/bankcard"));
                labels.add(label(account.extra.get("identityName") == null ? "未实名" : null, s.getBaseUrl() + "user/identity"));
                info.put("userlabels", labels);
                info.put("isOpenlicai", !held.isEmpty());
                info.put("isBuyAqx", held.containsKey("hqb"));
                info.put("AqxUrl", s.getBaseUrl() + "activity/safety");
                return info;
            }
        });
        s.route("/user/get_user_licaiInfo/v1", new FinanceServer.Route() {
            @Override
            public Object handle(FinanceServer.Request request) throws FinanceServer.ApiError {
                Map<String, Object> model = new LinkedHashMap<String, Object>();
                model.put("prods", productRows(s, s.user(request)));
                return model;
            }
        });
        s.route("/user/get_user_centerinfo/v1", new FinanceServer.Route() {
            @Override
            public Object handle(FinanceServer.Request request) throws FinanceServer.ApiError {
                FinanceServer.Account account = s.user(request);
                String name = (String) account.extra.get("identityName");
                String idNo = (String) account.extra.get("identityNo");
                Map<String, Object> info = new LinkedHashMap<String, Object>();
                info.put("identityName", name == null ? null : "*" + name.substring(1));
                info.put("identityNo", idNo == null ? null : idNo.substring(0, 3) + "***********" + idNo.substring(idNo.length() - 4));
                info.put("bindmobile", mask(phone(account)));
                List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
                for (String[] card : cards(account)) {
                    rows.add(row(card[0], "尾号" + card[1].substring(card[1].length() - 4), s.getBaseUrl() + "user/bankcard", "bankcard"));
                }
                rows.addAll(productRows(s, account));
                info.put("prods", rows);
                return info;
            }
        });
    }

    /** The account's real name and ID number have been verified. */
    public static void verifyIdentity(FinanceServer.Account account, String name, String idNo) {
        account.extra.put("identityName", name);
        account.extra.put("identityNo", idNo);
    }

    /** The account has bound a bank card. */
    public static void bindCard(FinanceServer.Account account, String bankName, String cardNo) {
        synchronized (account) {
            cards(account).add(new String[]{bankName, cardNo});
        }
    }

    @SuppressWarnings("unchecked")
    static List<String[]> cards(FinanceServer.Account account) {
        List<String[]> cards = (List<String[]>) account.extra.get("bankCards");
        if (cards == null) {
            cards = new ArrayList<String[]>();
            account.extra.put("bankCards", cards);
        }
        return cards;
    }

    /** The amount held of each product, from the holdings HomeRoutes keeps. */
    @SuppressWarnings("unchecked")
    private static Map<String, BigDecimal> holdings(FinanceServer.Account account) {
        Map<String, BigDecimal> held = new LinkedHashMap<String, BigDecimal>();
        synchronized (account) {
            List<Object[]> holdings = (List<Object[]>) account.extra.get("holdings");
            for (Object[] h : holdings == null ? new ArrayList<Object[]>() : holdings) {
                BigDecimal sum = held.get((String) h[0]);
                held.put((String) h[0], sum == null ? (BigDecimal) h[1] : sum.add((BigDecimal) h[1]));
            }
        }
        return held;
    }

    /** One row per product the account holds: its name, the amount held and its page. */
    private static List<Map<String, Object>> productRows(FinanceServer s, FinanceServer.Account account) {
        Map<String, BigDecimal> held = holdings(account);
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (String[] product : HomeRoutes.PRODUCTS) {
            if (held.containsKey(product[0])) {
                rows.add(row(product[1], held.get(product[0]).setScale(2, RoundingMode.HALF_UP).toPlainString() + "元",
                        s.getBaseUrl() + "licai/product/" + product[0], product[0]));
            }
        }
        return rows;
    }

    private static Map<String, Object> row(String name, String text, String url, String code) {
        Map<String, Object> row = new LinkedHashMap<String, Object>();
        row.put("moduleCode", code);
        row.put("moduleShowName", name);
        row.put("textShowName", text);
        row.put("textUrl", url);
        row.put("actionPoint", "active_jr_personal_" + code);
        return row;
    }

    /** A label shown as text ({@code message}, type 1) until done, then as an icon (type 0). */
    private static Map<String, Object> label(String message, String url) {
        Map<String, Object> label = new LinkedHashMap<String, Object>();
        label.put("type", message == null ? 0 : 1);
        label.put("message", message);
        label.put("url", url);
        return label;
    }

    /** The phone the account is bound to: extra "bindmobile" once set (empty: none), else its own. */
    static String phone(FinanceServer.Account account) {
        return account.extra.containsKey("bindmobile") ? (String) account.extra.get("bindmobile") : account.mobile;
    }

    private static String mask(String mobile) {
        return mobile == null || mobile.length() < 11 ? mobile : mobile.substring(0, 3) + "****" + mobile.substring(7);
    }
}
