/*
 * Stand-in for the finance backend that the app's Retrofit endpoints (UserCenterApi, HomeApi, home URLs)
 * call. In memory: accounts, tokens, SMS codes and captchas are issued and checked for real. Every answer
 * is the envelope {"code":"0","msg":"ok","data":...}; a refusal carries its own code and message, and
 * data where the backend sends some with it.
 * Each area registers its routes from its own class (SessionRoutes, HomeRoutes, ...).
 * Start: java ... com.synerel.vf.stub.FinanceServer [port] (default 8700).
 */
package com.synerel.vf.stub;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class FinanceServer {

    /** A refusal: answered as the envelope with this code and message (and data, when it has some). */
    public static class ApiError extends Exception {
        public final String code;
        public final Object data;

        public ApiError(String code, String message) {
            this(code, message, null);
        }

        public ApiError(String code, String message, Object data) {
            super(message);
            this.code = code;
            this.data = data;
        }
    }

    /** What a request brought: its path and its query and form parameters together. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params;

        Request(String method, String path, Map<String, String> params) {
            this.method = method;
            this.path = path;
            this.params = params;
        }

        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        public String require(String name) throws ApiError {
            String value = params.get(name);
            if (value == null || value.isEmpty()) {
                throw new ApiError("10001", "missing parameter " + name);
            }
            return value;
        }
    }

    public interface Route {
        /** The data of a successful answer; a String starting with '<' is sent as an HTML page. */
        Object handle(Request request) throws ApiError;
    }

    /** One registered user. */
    public static class Account {
        public String mobile;
        public String password;
        public String nickname;
        public String payPassword;
        public final String salt = Long.toHexString(Double.doubleToLongBits(Math.random()));
        public final Map<String, Object> extra = new HashMap<String, Object>();
    }

    public final Map<String, Account> accounts = new ConcurrentHashMap<String, Account>();
    public final Map<String, Account> tokens = new ConcurrentHashMap<String, Account>();
    /** Issued SMS codes by "type:mobile". */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<String, String>();
    private final Map<String, Route> routes = new LinkedHashMap<String, Route>();
    private final Gson gson = new Gson();
    private HttpServer server;

    public FinanceServer() {
        WebRoutes.register(this);
        HomeRoutes.register(this);
        SessionRoutes.register(this);
        PersonalRoutes.register(this);
        AccountRoutes.register(this);
    }

    public void route(String path, Route route) {
        routes.put(path.startsWith("/") ? path : "/" + path, route);
    }

    /** The account a token was issued to, or the refusal the app gets for a missing or unknown token. */
    public Account user(Request request) throws ApiError {
        String token = request.param("userToken");
        if (token.isEmpty()) {
            token = request.param("user_token");
        }
        Account account = tokens.get(token);
        if (account == null) {
            throw new ApiError("401", "请先登录");
        }
        return account;
    }

    public String issueToken(Account account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account);
        return token;
    }

    /** Issues a 6-digit SMS code for this type and number; it is what the user would receive. */
    public String issueSmsCode(String type, String mobile) {
        String code = String.valueOf(100000 + (int) (Math.random() * 900000));
        smsCodes.put(type + ":" + mobile, code);
        return code;
    }

    /** Checks and uses up an SMS code. */
    public void checkSmsCode(String type, String mobile, String code) throws ApiError {
        if (code == null || !code.equals(smsCodes.get(type + ":" + mobile))) {
            throw new ApiError("20002", "短信验证码错误");
        }
        smsCodes.remove(type + ":" + mobile);
    }

    public FinanceServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = new HashMap<String, String>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        Route route = routes.get(path);
        String contentType = "application/json; charset=utf-8";
        String body;
        int status = 200;
        if (route == null) {
            status = 404;
            body = "{\"code\":\"404\",\"msg\":\"not found\"}";
        } else {
            Map<String, Object> envelope = new LinkedHashMap<String, Object>();
            try {
                Object data = route.handle(new Request(exchange.getRequestMethod(), path, params));
                if (data instanceof String && ((String) data).startsWith("<")) {
                    contentType = "text/html; charset=utf-8";
                }
                envelope.put("code", "0");
                envelope.put("msg", "ok");
                envelope.put("data", data);
            } catch (ApiError e) {
                envelope.put("code", e.code);
                envelope.put("msg", e.getMessage());
                if (e.data != null) {
                    envelope.put("data", e.data);
                }
            }
            body = contentType.startsWith("text/html") ? (String) envelope.get("data") : gson.toJson(envelope);
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    static void parse(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        FinanceServer server = new FinanceServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8700);
        System.out.println("finance stand-in at " + server.getBaseUrl());
    }
}
