/*
 * Stand-in for the push server: the registrar the app's PushRegistrar posts to (form POST /apns/device_reg:
 * app_name, app_version, vipruid, device_token, mid, status; answer {"result":"ok"} or {"result":"fail",...})
 * and its sending side (form POST /apns/push: vipruid or device_token, message), which publishes the message
 * on each registered device's topic (its device_token) on the MQTT broker (Debian's mosquitto) that the
 * app's MQTTService subscribes to. In memory: devices are registered (status 1) and removed (status 0);
 * a registration without an account (vipruid), device token or device id (mid) is refused.
 * Start: java ... com.synerel.vf.stub.PushRegistrarServer [port] [broker] (default 8702, tcp://127.0.0.1:1883).
 */
package com.synerel.vf.stub;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class PushRegistrarServer {
    /** The app this server pushes for. */
    static final String APP = "vipfinance_android";

    /** Registered devices by device_token: the fields they registered with. */
    public final Map<String, Map<String, String>> devices = new ConcurrentHashMap<String, Map<String, String>>();
    /** How many registrations were refused. */
    public final AtomicInteger refused = new AtomicInteger();
    private final String brokerUrl;
    private final Gson gson = new Gson();
    private MqttClient publisher;
    private HttpServer server;

    public PushRegistrarServer() {
        this("tcp://127.0.0.1:1883");
    }

    public PushRegistrarServer(String brokerUrl) {
        this.brokerUrl = brokerUrl;
    }

    public PushRegistrarServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public synchronized void stop() {
        server.stop(0);
        if (publisher != null) {
            try {
                publisher.disconnect();
                publisher.close();
            } catch (MqttException ignored) {
                // already gone
            }
        }
    }

    private Map<String, Object> register(Map<String, String> form) {
        String token = form.get("device_token");
        if (!APP.equals(form.get("app_name"))) {
            return fail("unknown app " + form.get("app_name"));
        }
        for (String field : new String[]{"vipruid", "device_token", "mid"}) {
            if (form.get(field) == null || form.get(field).isEmpty()) {
                return fail("missing " + field);
            }
        }
        if ("1".equals(form.get("status"))) {
            devices.put(token, form);
        } else if ("0".equals(form.get("status"))) {
            devices.remove(token);
        } else {
            return fail("bad status " + form.get("status"));
        }
        return ok();
    }

    /** Publishes the message to the devices of this account or device token; the count sent. */
    public synchronized int send(String vipruid, String deviceToken, String message) throws MqttException {
        if (publisher == null || !publisher.isConnected()) {
            publisher = new MqttClient(brokerUrl, "push-registrar-" + System.nanoTime(), new MemoryPersistence());
            publisher.connect();
        }
        int sent = 0;
        for (Map<String, String> device : devices.values()) {
            if (device.get("vipruid").equals(vipruid) || device.get("device_token").equals(deviceToken)) {
                publisher.publish(device.get("device_token"), message.getBytes(StandardCharsets.UTF_8), 1, false);
                sent++;
            }
        }
        return sent;
    }

    private Map<String, Object> push(Map<String, String> form) throws MqttException {
        String message = form.get("message");
        if (message == null || message.isEmpty()) {
            return fail("missing message");
        }
        int sent = send(form.get("vipruid"), form.get("device_token"), message);
        if (sent == 0) {
            return fail("no registered device");
        }
        Map<String, Object> answer = ok();
        answer.put("sent", sent);
        return answer;
    }

    private static Map<String, Object> ok() {
        Map<String, Object> answer = new LinkedHashMap<String, Object>();
        answer.put("result", "ok");
        return answer;
    }

    private static Map<String, Object> fail(String reason) {
        Map<String, Object> answer = new LinkedHashMap<String, Object>();
        answer.put("result", "fail");
        answer.put("reason", reason);
        return answer;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> form = new HashMap<String, String>();
        FinanceServer.parse(exchange.getRequestURI().getRawQuery(), form);
        FinanceServer.parse(new String(FinanceServer.read(exchange.getRequestBody()), StandardCharsets.UTF_8), form);
        Map<String, Object> answer;
        int status = 200;
        try {
            if ("/apns/device_reg".equals(path)) {
                answer = register(form);
                if (!"ok".equals(answer.get("result"))) {
                    refused.incrementAndGet();
                }
            } else if ("/apns/push".equals(path)) {
                answer = push(form);
            } else {
                status = 404;
                answer = fail("not found");
            }
        } catch (MqttException e) {
            status = 502;
            answer = fail("broker " + brokerUrl + ": " + e);
        }
        System.out.println("push stand-in " + path + " " + form + " -> " + answer);
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    public static void main(String[] args) throws IOException {
        PushRegistrarServer server = new PushRegistrarServer(args.length > 1 ? args[1] : "tcp://127.0.0.1:1883")
                .start(args.length > 0 ? Integer.parseInt(args[0]) : 8702);
        System.out.println("push registrar stand-in at " + server.getBaseUrl());
    }
}
