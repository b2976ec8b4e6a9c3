/*
 * Stand-in for the finance backend's session endpoints (UserCenterApi): /user/secure_check/v1 (a check
 * session, with a picture captcha once an account has failed to log in 3 times), /user/login/v1,
 * /user/get_register_verification/v1 and /user/register/v1, /user/password/get_reset_verification_code/v1
 * and /user/password/reset/v1 (SMS codes issued into FinanceServer.smsCodes and checked).
 * In memory. Accounts are keyed by mobile; names arrive Base64-encoded and
 * passwords as the app's digest, which is what is stored and compared.
 */
package com.synerel.vf.stub;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public class SessionRoutes {

    /** Failed logins after which a secure check asks for a captcha. */
    static final int CAPTCHA_AFTER_FAILURES = 3;

    /** A secure check: its type, the name checked, its captcha (null: none) and whether that was passed. */
    static class Check {
        String type;
        String username;
        String captcha;
        boolean passed;
    }

    private static final Map<FinanceServer, SessionRoutes> ALL = new WeakHashMap<FinanceServer, SessionRoutes>();

    private final FinanceServer server;
    private final Map<String, Check> checks = new ConcurrentHashMap<String, Check>();
    /** Verification tokens (the "ssid"/"token" of an SMS code sent) to the mobile they were sent to. */
    private final Map<String, String> verifications = new ConcurrentHashMap<String, String>();

    private SessionRoutes(FinanceServer server) {
        this.server = server;
    }

    public static SessionRoutes of(FinanceServer s) {
        synchronized (ALL) {
            return ALL.get(s);
        }
    }

    static void register(FinanceServer s) {
        final SessionRoutes r = new SessionRoutes(s);
        synchronized (ALL) {
            ALL.put(s, r);
        }
        s.route("/user/secure_check/v1", r::secureCheck);
        s.route("/user/login/v1", r::login);
        s.route("/user/get_register_verification/v1", r::registerCode);
        s.route("/user/register/v1", r::register);
        s.route("/user/password/get_reset_verification_code/v1", r::resetCode);
        s.route("/user/password/reset/v1", r::reset);
    }

    /** The captcha last shown for this name: what the user reads off the picture. */
    public String captchaFor(String username) {
        return server.smsCodes.get("captcha:" + username);
    }

    /** Registers an account (as /user/register/v1 does) with the password as the app sends it. */
    public FinanceServer.Account addAccount(String mobile, String password) {
        FinanceServer.Account account = new FinanceServer.Account();
        account.mobile = mobile;
        account.password = password;
        account.nickname = mobile.substring(0, 3) + "****" + mobile.substring(7);
        server.accounts.put(mobile, account);
        return account;
    }

    private Object secureCheck(FinanceServer.Request request) throws FinanceServer.ApiError {
        Check check = new Check();
        check.type = request.require("checkType");
        check.username = decode(request.param("username"));
        FinanceServer.Account account = server.accounts.get(check.username);
        Map<String, Object> data = new HashMap<String, Object>();
        if (account != null && failures(account) >= CAPTCHA_AFTER_FAILURES) {
            check.captcha = server.issueSmsCode("captcha", check.username);
            data.put("captchaPic", picture(check.captcha));
        }
        String sessionId = UUID.randomUUID().toString();
        checks.put(sessionId, check);
        data.put("sessionId", sessionId);
        return data;
    }

    /** The check session of this request for this type and name, its captcha passed. */
    Check passCheck(FinanceServer.Request request, String type, String username, String captchaError)
            throws FinanceServer.ApiError {
        Check check = checks.get(request.param("sessionId"));
        if (check == null || !check.type.equals(type) || !check.username.equals(username)) {
            throw new FinanceServer.ApiError("10008", "验证已失效，请重新验证");
        }
        if (check.captcha != null && !check.passed && !check.captcha.equalsIgnoreCase(request.param("captchaCode"))) {
            throw new FinanceServer.ApiError(captchaError, "图片验证码错误");
        }
        check.passed = true;
        return check;
    }

    private Object login(FinanceServer.Request request) throws FinanceServer.ApiError {
        String username = decode(request.require("username"));
        Check check = checks.remove(request.param("sessionId"));
        if (check == null || !"LOGIN".equals(check.type) || !check.username.equals(username)) {
            throw new FinanceServer.ApiError("10032", "验证已失效，请重新登录");
        }
        if (check.captcha != null && !check.captcha.equalsIgnoreCase(request.param("captchaCode"))) {
            throw new FinanceServer.ApiError("10008", "图片验证码错误");
        }
        FinanceServer.Account account = server.accounts.get(username);
        if (account == null || !account.password.equals(request.require("password"))) {
            if (account != null) {
                account.extra.put("loginFailures", failures(account) + 1);
            }
            throw new FinanceServer.ApiError("10005", "账号或密码错误");
        }
        account.extra.put("loginFailures", 0);
        return tokens(account, "access_token", "access_token_secret");
    }

    private Object registerCode(FinanceServer.Request request) throws FinanceServer.ApiError {
        String mobile = decode(request.require("mobile"));
        if (!mobile.matches("1\\d{10}")) {
            throw new FinanceServer.ApiError("10047", "手机号格式不正确");
        }
        if (server.accounts.containsKey(mobile)) {
            throw new FinanceServer.ApiError("10004", "该手机号已注册");
        }
        passCheck(request, "REGISTER", mobile, "10032");
        return sendCode("register", mobile);
    }

    private Object register(FinanceServer.Request request) throws FinanceServer.ApiError {
        String mobile = decode(request.require("mobile"));
        if (!mobile.equals(verifications.get(request.param("ssid")))) {
            throw new FinanceServer.ApiError("10006", "验证码已过期，请重新获取");
        }
        checkCode("register", mobile, request.param("verifyCode"));
        if (server.accounts.containsKey(mobile)) {
            throw new FinanceServer.ApiError("10004", "该手机号已注册");
        }
        verifications.remove(request.param("ssid"));
        return tokens(addAccount(mobile, request.require("password")), "userToken", "userSecret");
    }

    private Object resetCode(FinanceServer.Request request) throws FinanceServer.ApiError {
        String mobile = decode(request.require("username"));
        if (!server.accounts.containsKey(mobile)) {
            throw new FinanceServer.ApiError("10010", "该手机号未注册");
        }
        passCheck(request, "RESETPASSWORD", mobile, "10032");
        return sendCode("reset", mobile);
    }

    private Object reset(FinanceServer.Request request) throws FinanceServer.ApiError {
        String mobile = decode(request.require("username"));
        FinanceServer.Account account = server.accounts.get(mobile);
        if (account == null || !mobile.equals(verifications.get(request.param("token")))) {
            throw new FinanceServer.ApiError("10006", "验证码已过期，请重新获取");
        }
        checkCode("reset", mobile, request.param("verify"));
        verifications.remove(request.param("token"));
        account.password = request.require("newPassword");
        account.extra.put("loginFailures", 0);
        server.tokens.values().removeIf(a -> a == account);
        return null;
    }

    private Object sendCode(String type, String mobile) {
        server.issueSmsCode(type, mobile);
        String token = UUID.randomUUID().toString().replace("-", "");
        verifications.put(token, mobile);
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("token", token);
        return data;
    }

    private void checkCode(String type, String mobile, String code) throws FinanceServer.ApiError {
        try {
            server.checkSmsCode(type, mobile, code);
        } catch (FinanceServer.ApiError e) {
            throw new FinanceServer.ApiError("10009", e.getMessage());
        }
    }

    private Map<String, Object> tokens(FinanceServer.Account account, String tokenKey, String secretKey) {
        Map<String, Object> data = new HashMap<String, Object>();
        data.put(tokenKey, server.issueToken(account));
        data.put(secretKey, UUID.randomUUID().toString().replace("-", ""));
        return data;
    }

    private static int failures(FinanceServer.Account account) {
        Object n = account.extra.get("loginFailures");
        return n == null ? 0 : (Integer) n;
    }

    /** A name as the app sends it: Base64 of its UTF-8 bytes. */
    private static String decode(String encoded) throws FinanceServer.ApiError {
        try {
            return new String(Base64.getDecoder().decode(encoded), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw new FinanceServer.ApiError("4002", "参数错误");
        }
    }

    /** The captcha drawn as seven-segment digits, PNG in Base64. */
    private static String picture(String code) {
        // segments a..g of each digit
        int[] masks = {0x3f, 0x06, 0x5b, 0x4f, 0x66, 0x6d, 0x7d, 0x07, 0x7f, 0x6f};
        int[][] rects = {{2, 0, 8, 2}, {10, 2, 2, 8}, {10, 12, 2, 8}, {2, 20, 8, 2}, {0, 12, 2, 8}, {0, 2, 2, 8},
                {2, 10, 8, 2}};
        BufferedImage image = new BufferedImage(16 * code.length() + 4, 26, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(Color.DARK_GRAY);
        for (int i = 0; i < code.length(); i++) {
            int mask = masks[code.charAt(i) - '0'];
            for (int s = 0; s < 7; s++) {
                if ((mask & (1 << s)) != 0) {
                    g.fillRect(4 + 16 * i + rects[s][0], 2 + rects[s][1], rects[s][2], rects[s][3]);
                }
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
