/*
 * Handles start-up requests: the server timestamp, splash-screen info, newer start-up info keyed
 * by user and area, and the menu version. Each method makes a new TimeAPI, fills a parameter
 * object with a service name, and stores the reply in the inherited jsonData field. Debug logging
 * depends on SdkConfig.self().isDebug(), except in getSerTime's fallthrough and getNewAppMenu,
 * which logs at error level every time.
 */
package com.jalsalia.sdk.middleware.service;

import android.content.Context;

import com.jalsalia.sdk.middleware.api.TimeAPI;
import com.jalsalia.sdk.middleware.model.AppStartInfoResult;
import com.jalsalia.sdk.middleware.model.NewAppStartInfoResult;
import com.jalsalia.sdk.middleware.param.AppStartInfoParam;
import com.jalsalia.sdk.middleware.param.BaseParam;
import com.jalsalia.sdk.middleware.param.NewAppStartInfoParam;
import com.jalsalia.sdk.middleware.param.TimeParam;
import com.jalsalia.sdk.util.JsonUtils;
import com.jalsalia.sdk.util.MyLog;
import com.jalsalia.sdk.util.SdkConfig;
import com.jalsalia.sdk.util.Utils;

/**
 * 系统时间服务
 */
public class TimeService extends BaseService {

    private Context context;

    public TimeService(Context context) {
        this.context = context;
    }

    /**
     * 获取服务器当前的时间戳
     * @return 时间戳
     * @throws Exception
     */
    public String getSerTime() throws Exception {
        TimeAPI api = new TimeAPI(context);
        TimeParam param = new TimeParam();
        param.setService("jalsalia.shop.utils.time");

        jsonData = api.getTime(param);

        if (SdkConfig.self().isDebug()) {
            MyLog.debug(getClass(), "TimeService getSerTime : " + jsonData);

        }

        // Both branches return the raw reply, so the caller receives the unparsed JSON string
        // whether or not validateMessage accepts it.
        if (validateMessage(jsonData)) {
            return jsonData;
        }

        return jsonData;
    }

    /**
     * 获取手机启动画面信息
     * @return
     * @throws Exception
     */
    public AppStartInfoResult getAppStartInfo(String resolution) throws Exception {
        AppStartInfoParam param = new AppStartInfoParam();
        param.setResolution(resolution);
        param.setClient("android");
        param.setFields(AppStartInfoResult.class);
        // getAppStartInfo and getNewAppStartInfo send the same service name. They differ in the
        // parameters set and in the result class they parse into.
        param.setService("platform_appstartup_info_get");

        TimeAPI api = new TimeAPI(context);
        jsonData = api.getAppStartInfo(param);

        if (SdkConfig.self().isDebug()) {
            MyLog.info(getClass(), "getAppStartInfo jsonData: " + jsonData);
        }

        if (validateMessage(jsonData)) {
            return JsonUtils.parseJson2Obj(jsonData, AppStartInfoResult.class);
        }

        return null;
    }

    public NewAppStartInfoResult getNewAppStartInfo(String user_id, String localId) throws Exception {
        NewAppStartInfoParam param = new NewAppStartInfoParam();
        param.setClient("android");
        param.setFields(NewAppStartInfoResult.class);
        param.setService("platform_appstartup_info_get");
        param.setUser_id(user_id);
        // When Utils.isNull(localId) holds, the fixed area id 104104 is sent instead.
        param.setArea_id(Utils.isNull(localId)?"104104":localId);

        TimeAPI api = new TimeAPI(context);
        jsonData = api.getNewAppStartInfo(param);

        if (SdkConfig.self().isDebug()) {
            MyLog.info(getClass(), "getAppStartInfo jsonData: " + jsonData);
        }

        if (validateMessage(jsonData)) {
            return JsonUtils.parseJson2Obj(jsonData, NewAppStartInfoResult.class);
        }

        return null;
    }


    public NewAppStartInfoResult.AppMenu getNewAppMenu() throws Exception {
        BaseParam param = new BaseParam();
        param.setFields(NewAppStartInfoResult.AppMenu.class);
        param.setService("platform.menu.version.get");

        TimeAPI api = new TimeAPI(context);
        jsonData = api.getNewAppMenu(param);
        // Every reply is logged at error level, with no debug check.
        MyLog.error(getClass(),jsonData);
        if (validateMessage(jsonData)) {
            return JsonUtils.parseJson2Obj(jsonData, NewAppStartInfoResult.AppMenu.class);
        }

        return null;
    }

}
