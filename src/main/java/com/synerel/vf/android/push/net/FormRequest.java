package com.synerel.vf.android.push.net;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A form POST to the push server: its URL and its fields.
 */
public class FormRequest {
    private final String url;
    private Map<String, String> params = new LinkedHashMap<String, String>();

    public FormRequest(String url) {
        this.url = url;
    }

    /** Starts an empty form. */
    public void init() {
        params = new LinkedHashMap<String, String>();
    }

    public void addParam(String name, String value) {
        params.put(name, value == null ? "" : value);
    }

    public void putParam(String name, int value) {
        params.put(name, String.valueOf(value));
    }

    public String getUrl() {
        return url;
    }

    /** The fields, form-encoded. */
    public String getBody() throws UnsupportedEncodingException {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(param.getValue(), "UTF-8"));
        }
        return body.toString();
    }
}
