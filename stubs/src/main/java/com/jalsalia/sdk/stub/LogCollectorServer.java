/*
 * Stand-in for the viplog log collector (SdkConfig.getApiVipLogUrlPrefix()) that viplog's Function
 * uploads to: GET (or form POST for mobile.error.logger) on /log with the row's fields plus
 * service=... and repeat=0/1. In memory: each upload is checked (a known service and the field that
 * names it) and recorded; the answer is {"result":"1"}, or {"result":"0","msg":...} when refused.
 * Any other path (a push-click URL) is recorded as fetched, with its query fields.
 * Start: java ... com.jalsalia.sdk.stub.LogCollectorServer [port] (default 8091).
 */
package com.jalsalia.sdk.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LogCollectorServer {

    public static final String LOG_PATH = "/log";

    /** The field that each log service must carry. */
    private static final Map<String, String> SERVICES = new HashMap<>();

    static {
        SERVICES.put("mobile.page.logger", "page");
        SERVICES.put("mobile.page.auto.logger", "page_name");
        SERVICES.put("mobile.activityinfo.logger", "activity");
        SERVICES.put("mobile.error.logger", "exception_type");
        SERVICES.put("mobile.startup.auto.logger", "startup_time");
        SERVICES.put("mobile.clientbaseinfo.logger", "app_create_time");
    }

    /** One recorded request. */
    public static class Upload {
        public final String method;
        public final String path;
        public final String service;
        public final Map<String, String> fields;

        Upload(String method, String path, Map<String, String> fields) {
            this.method = method;
            this.path = path;
            this.service = fields.get("service");
            this.fields = fields;
        }
    }

    private final HttpServer server;
    private final List<Upload> uploads = new ArrayList<>();

    public LogCollectorServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public LogCollectorServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The address to give SdkConfig.setApiVipLogUrlPrefix. */
    public String logUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + LOG_PATH;
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Accepted uploads of one service (all recorded requests when service is null). */
    public synchronized List<Upload> uploads(String service) {
        List<Upload> list = new ArrayList<>();
        for (Upload u : uploads) {
            if (service == null || service.equals(u.service)) {
                list.add(u);
            }
        }
        return list;
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> fields = new LinkedHashMap<>();
        parse(ex.getRequestURI().getRawQuery(), fields);
        if ("POST".equals(ex.getRequestMethod())) {
            parse(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), fields);
        }
        String path = ex.getRequestURI().getPath();
        String answer;
        if (LOG_PATH.equals(path)) {
            String service = fields.get("service");
            String key = service == null ? null : SERVICES.get(service);
            if (key == null) {
                answer = "{\"result\":\"0\",\"msg\":\"unknown service\"}";
            } else if (fields.get(key) == null || fields.get(key).isEmpty()) {
                answer = "{\"result\":\"0\",\"msg\":\"missing " + key + "\"}";
            } else {
                record(new Upload(ex.getRequestMethod(), path, fields));
                answer = "{\"result\":\"1\"}";
            }
        } else {
            record(new Upload(ex.getRequestMethod(), path, fields));
            answer = "{\"result\":\"1\"}";
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized void record(Upload upload) {
        uploads.add(upload);
        System.out.println("log " + upload.method + " " + upload.path + " " + upload.fields);
    }

    private static void parse(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8091;
        LogCollectorServer server = new LogCollectorServer(port).start();
        System.out.println("log collector on " + server.logUrl());
    }
}
