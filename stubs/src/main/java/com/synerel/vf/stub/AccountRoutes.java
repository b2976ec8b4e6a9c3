/*
 * Stand-in for the finance backend's account endpoints of UserCenterApi: who owns a phone
 * (/user/mobile/get_binduser/v1), binding a first phone (get_bind_verification_code, bind_number),
 * changing it (old phone: get_check_verification_code, check_number; new phone:
 * get_rebind_verification_code, rebind_number), /user/password/checkPass/v1 and modifyPass/v1,
 * the pay password (/wallet/set_password/v1 and /wallet/reset_password/v1: mode 1 sends the SMS
 * code, mode 2 sets the password), /user/feedback/v1 and /user/get_bank_info/v1. In memory:
 * SMS codes go into FinanceServer.smsCodes, secure checks are SessionRoutes', the bound phone
 * is the account's extra "bindmobile" (see PersonalRoutes).
 */
package com.synerel.vf.stub;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class AccountRoutes {

    private final FinanceServer server;
    /** SMS tokens: token -> {account, type, mobile}. */
    private final Map<String, Object[]> sent = new ConcurrentHashMap<String, Object[]>();

    private AccountRoutes(FinanceServer server) {
        this.server = server;
    }

    static void register(FinanceServer s) {
        AccountRoutes r = new AccountRoutes(s);
        s.route("/user/mobile/get_binduser/v1", r::bindUser);
        s.route("/user/mobile/get_bind_verification_code/v1", q -> r.newPhoneCode(q, "bind"));
        s.route("/user/mobile/bind_number/v1", q -> r.bindNumber(q, "bind"));
        s.route("/user/mobile/get_check_verification_code/v1", r::oldPhoneCode);
        s.route("/user/mobile/check_number/v1", r::checkNumber);
        s.route("/user/mobile/get_rebind_verification_code/v1", q -> r.newPhoneCode(q, "rebind"));
        s.route("/user/mobile/rebind_number/v1", q -> r.bindNumber(q, "rebind"));
        s.route("/user/password/checkPass/v1", r::checkPass);
        s.route("/user/password/modifyPass/v1", r::modifyPass);
        s.route("/wallet/set_password/v1", q -> r.payPassword(q, "WALLET_SET_PWD"));
        s.route("/wallet/reset_password/v1", q -> r.payPassword(q, "WALLET_RESET_PWD"));
        s.route("/user/feedback/v1", r::feedback);
        s.route("/user/get_bank_info/v1", r::bankInfo);
    }

    private FinanceServer.Account owner(String mobile) {
        for (FinanceServer.Account account : server.accounts.values()) {
            if (mobile.equals(PersonalRoutes.phone(account))) {
                return account;
            }
        }
        return null;
    }

    private Object bindUser(FinanceServer.Request request) throws FinanceServer.ApiError {
        FinanceServer.Account owner = owner(mobile(request));
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("username", owner == null ? "" : owner.nickname);
        return data;
    }

    /**
     * The SMS code for a new phone: a first one ("bind") or, once the old one is verified, another ("rebind").
     * A refusal carries a new verification token too, as the app reads one from every answer.
     */
    private Object newPhoneCode(FinanceServer.Request request, String type) throws FinanceServer.ApiError {
        FinanceServer.Account account = null;
        String mobile = null;
        try {
            account = server.user(request);
            mobile = mobile(request);
            String phone = PersonalRoutes.phone(account);
            if ("bind".equals(type) && phone != null && !phone.isEmpty()) {
                throw new FinanceServer.ApiError("10012", "已绑定手机，请先验证原手机");
            }
            if ("rebind".equals(type) && account.extra.get("phoneChecked") == null) {
                throw new FinanceServer.ApiError("10013", "请先验证原手机");
            }
            SessionRoutes.of(server).passCheck(request, "BINDPHONE", mobile, "10008");
        } catch (FinanceServer.ApiError e) {
            throw new FinanceServer.ApiError(e.code, e.getMessage(), token(account, type, mobile));
        }
        return send(account, type, mobile);
    }

    private Object bindNumber(FinanceServer.Request request, String type) throws FinanceServer.ApiError {
        FinanceServer.Account account = server.user(request);
        String mobile = mobile(request);
        use(request, account, type, mobile, "verify");
        for (FinanceServer.Account other : server.accounts.values()) {
            if (mobile.equals(PersonalRoutes.phone(other))) {
                other.extra.put("bindmobile", "");
            }
        }
        account.extra.put("bindmobile", mobile);
        account.extra.remove("phoneChecked");
        return null;
    }

    private Object oldPhoneCode(FinanceServer.Request request) throws FinanceServer.ApiError {
        FinanceServer.Account account = server.user(request);
        String phone = PersonalRoutes.phone(account);
        if (phone == null || phone.isEmpty()) {
            throw new FinanceServer.ApiError("10014", "未绑定手机");
        }
        SessionRoutes.of(server).passCheck(request, "VERIFYMODIFYPHONE", "", "10008");
        return send(account, "check", phone);
    }

    private Object checkNumber(FinanceServer.Request request) throws FinanceServer.ApiError {
        FinanceServer.Account account = server.user(request);
        use(request, account, "check", PersonalRoutes.phone(account), "verify");
        account.extra.put("phoneChecked", Boolean.TRUE);
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("checkMobileToken", UUID.randomUUID().toString().replace("-", ""));
        return data;
    }

    private Object checkPass(FinanceServer.Request request) throws FinanceServer.ApiError {
        FinanceServer.Account account = server.user(request);
        String type = request.require("checktype");
        if (!type.equals("WALLET_SET_PWD") && !type.equals("WALLET_RESET_PWD")) {
            throw new FinanceServer.ApiError("4002", "参数错误");
        }
        if (!account.password.equals(request.param("password"))) {
            throw new FinanceServer.ApiError("10003", "登录密码错误");
        }
        account.extra.put("passChecked", type);
        return null;
    }

    private Object modifyPass(FinanceServer.Request request) throws FinanceServer.ApiError {
        FinanceServer.Account account = server.user(request);
        if (!account.password.equals(request.param("oldPassword"))) {
            throw new FinanceServer.ApiError("10003", "原密码错误");
        }
        account.password = request.require("newPassword");
        server.tokens.values().removeIf(a -> a == account);
        return null;
    }

    /** Mode 1 sends the SMS code to the bound phone, mode 2 sets the pay password with it. */
    private Object payPassword(FinanceServer.Request request, String type) throws FinanceServer.ApiError {
        FinanceServer.Account account = server.user(request);
        if (!type.equals(account.extra.get("passChecked"))) {
            throw new FinanceServer.ApiError("10015", "请先验证登录密码");
        }
        if ((account.payPassword == null) != type.equals("WALLET_SET_PWD")) {
            throw new FinanceServer.ApiError("4002", account.payPassword == null ? "未设置支付密码" : "已设置支付密码");
        }
        String phone = PersonalRoutes.phone(account);
        if (phone == null || phone.isEmpty()) {
            throw new FinanceServer.ApiError("10014", "未绑定手机");
        }
        if ("1".equals(request.param("mode"))) {
            server.issueSmsCode("wallet", phone);
            return null;
        }
        try {
            server.checkSmsCode("wallet", phone, request.param("verifyCode"));
        } catch (FinanceServer.ApiError e) {
            throw new FinanceServer.ApiError("10009", e.getMessage());
        }
        account.payPassword = request.require("password");
        account.extra.remove("passChecked");
        return null;
    }

    @SuppressWarnings("unchecked")
    private Object feedback(FinanceServer.Request request) throws FinanceServer.ApiError {
        FinanceServer.Account account = server.user(request);
        String text = request.param("userOption");
        if (text.length() < 20 || text.length() > 500) {
            throw new FinanceServer.ApiError("10051", "反馈内容需20-500字");
        }
        String contact = decode(request.param("contact"));
        if (!contact.isEmpty() && !contact.matches("1\\d{10}")) {
            throw new FinanceServer.ApiError("10047", "手机号格式不正确");
        }
        synchronized (account) {
            List<String[]> all = (List<String[]>) account.extra.get("feedback");
            if (all == null) {
                all = new ArrayList<String[]>();
                account.extra.put("feedback", all);
            }
            all.add(new String[]{decode(request.param("userName")), contact, text});
        }
        return null;
    }

    private Object bankInfo(FinanceServer.Request request) throws FinanceServer.ApiError {
        FinanceServer.Account account = server.user(request);
        List<Map<String, Object>> cards = new ArrayList<Map<String, Object>>();
        String[][] banks = {{"工商", "ICBC"}, {"建设", "CCB"}, {"农业", "ABC"}, {"招商", "CMB"}, {"中国银行", "BOC"}};
        synchronized (account) {
            for (String[] card : PersonalRoutes.cards(account)) {
                Map<String, Object> model = new HashMap<String, Object>();
                model.put("bankName", card[0]);
                model.put("cardNo", card[1]);
                model.put("cardType", "2");
                model.put("holderName", account.extra.get("identityName"));
                model.put("mobileNo", PersonalRoutes.phone(account));
                model.put("bankId", "");
                for (String[] bank : banks) {
                    if (card[0].contains(bank[0])) {
                        model.put("bankId", bank[1]);
                    }
                }
                cards.add(model);
            }
        }
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("bank_info", cards);
        return data;
    }

    private Object send(FinanceServer.Account account, String type, String mobile) {
        server.issueSmsCode(type, mobile);
        return token(account, type, mobile);
    }

    /** A new verification token for this account, type and number (kept once both are known). */
    private Map<String, Object> token(FinanceServer.Account account, String type, String mobile) {
        String token = UUID.randomUUID().toString().replace("-", "");
        if (mobile != null) {
            sent.put(token, new Object[]{account, type, mobile});
        }
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("token", token);
        return data;
    }

    /** Checks and uses up the SMS code sent under the request's token to this account and number. */
    private void use(FinanceServer.Request request, FinanceServer.Account account, String type, String mobile,
                     String codeParam) throws FinanceServer.ApiError {
        Object[] s = sent.get(request.param("token"));
        if (s == null || s[0] != account || !s[1].equals(type) || !s[2].equals(mobile)) {
            throw new FinanceServer.ApiError("10006", "验证码已过期，请重新获取");
        }
        try {
            server.checkSmsCode(type, mobile, request.param(codeParam));
        } catch (FinanceServer.ApiError e) {
            throw new FinanceServer.ApiError("10009", e.getMessage());
        }
        sent.remove(request.param("token"));
    }

    private static String mobile(FinanceServer.Request request) throws FinanceServer.ApiError {
        String mobile = decode(request.require("mobile"));
        if (!mobile.matches("1\\d{10}")) {
            throw new FinanceServer.ApiError("10047", "手机号格式不正确");
        }
        return mobile;
    }

    private static String decode(String encoded) throws FinanceServer.ApiError {
        try {
            return new String(Base64.getDecoder().decode(encoded), java.nio.charset.StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw new FinanceServer.ApiError("4002", "参数错误");
        }
    }
}
