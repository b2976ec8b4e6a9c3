/*
 * Loads share-text and share-URL templates from the platform template service. getTemplet requests
 * a fixed list of keys for product, brand, preheat and beauty shares, and getActiveTemplet
 * requests one key built from an id. Both replace the api and param fields and store the reply in
 * the inherited jsonData. They log it only while a debugger is attached and return null when
 * validateMessage rejects it.
 */
package com.jalsalia.sdk.middleware.service;

import android.content.Context;
import android.os.Debug;

import com.jalsalia.sdk.middleware.api.ShareAPI;
import com.jalsalia.sdk.middleware.model.ShareResult;
import com.jalsalia.sdk.middleware.param.BaseParam;
import com.jalsalia.sdk.util.JsonUtils;
import com.jalsalia.sdk.util.MyLog;

/**
 * 获取分享模板
 */
public class ShareService extends BaseService {

    private Context context;
    private ShareAPI api;
    private BaseParam param;

    public ShareService(Context context) {
        this.context = context;
    }

    public ShareResult getTemplet() throws Exception {

        api = new ShareAPI(context);
        param = new BaseParam();

        param.setService("platform.share.template.get");

        // The template keys travel as one comma-separated string in the second argument, apart
        // from the param object.
        jsonData = api.getTemplet(
                param,
                "android_product_share_text,android_product_share_url,android_brand_share_text,android_brand_share_url,android_product_preheat_share_text,android_product_preheat_share_url,android_brand_preheat_share_text,android_brand_preheat_share_url,android_product_preheat_mobile_share_text,android_product_mobile_share_text,android_beauty_product_share_text, android_beauty_product_share_url");

        // Debug.isDebuggerConnected gates this log, so a run without an attached debugger logs
        // nothing here.
        if (Debug.isDebuggerConnected())
            MyLog.debug(ShareService.class, "getTemplet: " + jsonData);

        if (validateMessage(jsonData)) {
            return JsonUtils.parseJson2Obj(jsonData,
                    ShareResult.class);
        }

        return null;
    }

    /**
     * 获取活动分享模板
     *
     * @return
     * @throws Exception
     */
    public ShareResult getActiveTemplet(Object id) throws Exception {

        api = new ShareAPI(context);
        param = new BaseParam();

        param.setService("platform.share.template.get");

        // The key is "active" followed by String.valueOf(id): id 42 gives active42, and a null id
        // gives activenull.
        jsonData = api.getTemplet(param, "active" + String.valueOf(id));

        if (Debug.isDebuggerConnected())
            MyLog.debug(ShareService.class, "getActiveTemplet: " + jsonData);

        if (validateMessage(jsonData)) {
            return JsonUtils.parseJson2Obj(jsonData,
                    ShareResult.class);
        }

        return null;
    }
}
