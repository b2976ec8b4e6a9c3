/*
 * Stand-in for the device-data collector server that the cn.lorreren.android SDK (FMAgent's five
 * collectors) posts to at Config.url. In memory: each POST of type, session_id, data, date is decoded
 * (Base64, then the SDK's scramble undone with MD5(session_id)), checked (the plain text must start with
 * type + session_id + date) and recorded. A collector uploads once a session: a second upload of the same
 * type in a session, or data that does not decode, is refused. Answers {"code":0,"msg":"ok"} or
 * {"code":<n>,"msg":...}. Tests start it in-process with start(0) (a free port) and set
 * Config.url = server.getUrl(); main starts it on Config.url's default port, 8610.
 */
package cn.lorreren.stub;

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
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectorServer {

    /** One accepted upload: the collector type, the session, the client's time and the decoded data. */
    public static class Upload {
        public final int type;
        public final String sessionId;
        public final String date;
        public final String data;

        Upload(int type, String sessionId, String date, String data) {
            this.type = type;
            this.sessionId = sessionId;
            this.date = date;
            this.data = data;
        }

        @Override
        public String toString() {
            return "type " + type + " session " + sessionId + " date " + date + ": " + data;
        }
    }

    private final List<Upload> uploads = new ArrayList<Upload>();
    private HttpServer server;

    public static void main(String[] args) throws IOException {
        CollectorServer collector = start(args.length > 0 ? Integer.parseInt(args[0]) : 8610);
        System.out.println("device-data collector on " + collector.getUrl());
    }

    public static CollectorServer start(int port) throws IOException {
        CollectorServer collector = new CollectorServer();
        collector.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        collector.server.createContext("/fp/collect", collector::serve);
        collector.server.start();
        return collector;
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/fp/collect";
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized List<Upload> getUploads() {
        return new ArrayList<Upload>(uploads);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<String, String>();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        InputStream in = exchange.getRequestBody();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            body.write(buffer, 0, n);
        }
        for (String pair : body.toString("UTF-8").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        byte[] answer = receive(params).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, answer.length);
        OutputStream out = exchange.getResponseBody();
        out.write(answer);
        out.close();
    }

    private synchronized String receive(Map<String, String> params) {
        String type = params.get("type");
        String sid = params.get("session_id");
        String date = params.get("date");
        String plain;
        try {
            plain = unscramble(Base64.getDecoder().decode(params.get("data")), sid);
        } catch (Exception e) {
            return "{\"code\":2,\"msg\":\"data does not decode\"}";
        }
        String head = type + sid + date;
        if (type == null || sid == null || date == null || !plain.startsWith(head)) {
            return "{\"code\":2,\"msg\":\"data does not decode\"}";
        }
        for (Upload upload : uploads) {
            if (upload.sessionId.equals(sid) && String.valueOf(upload.type).equals(type)) {
                return "{\"code\":3,\"msg\":\"type " + type + " already uploaded in this session\"}";
            }
        }
        uploads.add(new Upload(Integer.parseInt(type), sid, date, plain.substring(head.length())));
        return "{\"code\":0,\"msg\":\"ok\"}";
    }

    /** Undoes DeviceUtil.scramble: [vi, vj, body..., vm random bytes]; body XORed with MD5 hex of the key, halves swapped. */
    static String unscramble(byte[] buf, String key) throws Exception {
        int vi = buf[0];
        int vj = buf[1] & 0xFF;
        int vm = vj / 100 + vj % 100 / 10 + vj % 10;
        if (vm >= 10) {
            vm = vm / 10 + vm % 10;
        }
        int count = buf.length - 2 - vm;
        byte tempJ = (byte) vj;
        for (int j = 0; j < vm; j++) {
            tempJ ^= buf[buf.length - 1 - j];
        }
        byte[] md5 = MessageDigest.getInstance("MD5").digest(key.getBytes());
        byte[] keyHash = String.format("%032x", new BigInteger(1, md5)).getBytes();
        byte[] out = new byte[count];
        int kI = 0;
        for (int i = 0; i < count; i++) {
            if (kI >= keyHash.length) {
                kI = 0;
                for (int j = 0; j < vm && i + j < count; j++) {
                    out[i + j] = buf[2 + i + j];
                }
                i += vm - 1;
                continue;
            }
            out[i] = (byte) (buf[2 + i] ^ keyHash[kI] ^ (vi ^ kI ^ tempJ) ^ 0xc3);
            kI++;
        }
        int half = count / 2;
        for (int i = 0; i < half; i++) {
            byte t = out[i];
            out[i] = out[i + half];
            out[i + half] = t;
        }
        return new String(out);
    }
}
