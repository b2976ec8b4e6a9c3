/*
 * Registers the device for push messages by posting the app name, version, user id, push token,
 * mid and status 1 to the registrar's /apns/device_reg endpoint, then reading a JSON reply.
 * PushService calls registerDevice repeatedly until it returns true.
 */
package com.synerel.vf.android.push;

import android.content.Context;

import com.synerel.jr.finance.R;
import com.synerel.vf.android.base.utils.LogUtil;
import com.synerel.vf.android.base.utils.StringUtils;
import com.synerel.vf.android.common.push.PushManager;
import com.synerel.vf.android.push.mqtt.PushTokenProvider;
import com.synerel.vf.android.push.net.FormRequest;
import com.synerel.vf.android.push.net.PushBase;

import org.json.JSONObject;
import org.json.JSONTokener;

public class PushRegistrar extends PushBase {
    /**
     * Shared by all instances. Only the first constructor call while it is null reads it from the
     * push_registrar_url string resource; later instances keep the existing value.
     */
    static String baseUrl; // the setting push_registrar_url unless set

    public PushRegistrar(Context context) {
        super(context);
        if (baseUrl == null) {
            baseUrl = context.getString(R.string.push_registrar_url);
        }
    }

    /**
     * Returns true only when the reply's "result" field equals "ok". A reply whose first JSON
     * value is not an object throws ClassCastException, and a missing result field throws
     * JSONException; both leave the method as Exception.
     */
    public boolean registerDevice() throws Exception {
        FormRequest formRequest = new FormRequest(baseUrl + "/apns/device_reg");
        formRequest.init();
        formRequest.addParam("app_name", "vipfinance_android");
        formRequest.addParam("app_version", StringUtils.getVersionName(context));
        formRequest.addParam("vipruid", PushManager.getInstance().getUserId());
        String token = PushTokenProvider.getToken(context, "vipfinance_android");
        LogUtil.debug("devuser", "Push:The token is " + token);
        formRequest.addParam("device_token", token);
        formRequest.addParam("mid", PushManager.getInstance().getMid());
        formRequest.putParam("status", 1);
        LogUtil.debug("devuser", "The url is" + formRequest.getUrl());
        String result = sendRequest(formRequest);
        LogUtil.debug("devuser", "Push:The result is " + result);
        // nextValue parses only the first JSON value in the text, and the cast on the next line
        // assumes that value is an object.
        Object json = new JSONTokener(result).nextValue();
        result = ((JSONObject) json).getString("result");
        LogUtil.debug("devuser", "Push:The Object is " + result);
        // The comparison is case-sensitive, so a reply of "OK" counts as failure.
        if (result.equals("ok")) {
            return true;
        } else {
            return false;
        }
    }

}
