/*
 * Requests update information for the android client, given the app version and network condition:
 * download address, update info, update type and version code. Each call replaces the api and
 * param fields, writes the inherited jsonData and logs it when SdkConfig debug is on. It returns
 * the parsed VersionResult, or null when validateMessage rejects the reply.
 */
package com.jalsalia.sdk.middleware.service;

import android.content.Context;

import com.jalsalia.sdk.middleware.api.VersionAppApi;
import com.jalsalia.sdk.middleware.model.VersionResult;
import com.jalsalia.sdk.middleware.param.VersionParam;
import com.jalsalia.sdk.util.JsonUtils;
import com.jalsalia.sdk.util.MyLog;
import com.jalsalia.sdk.util.SdkConfig;

public class VersionService extends BaseService {

    private VersionAppApi api;
    private Context context;
    private VersionParam param;

    public VersionService(Context context) {
        this.context = context;
    }

    public VersionResult getVersion(String app_version,
                                    String net_condition) throws Exception {
        param = new VersionParam();
        api = new VersionAppApi(context);
        VersionResult result = null;

        param.setService("platform.update.info.get");
        param.setFields(new String[]{"download_address", "update_info",
                "update_type", "version_code"});
        param.setClient_type("android");
        param.setApp_version(app_version);
        // The network condition goes through setNet_condiction, spelled that way on VersionParam.
        param.setNet_condiction(net_condition);

        jsonData = api.getVersion(param);

        if (SdkConfig.self().isDebug()) {
            MyLog.info(getClass(), "getVersion response:" + jsonData);
        }

        if (validateMessage(jsonData)) {
            result = JsonUtils.parseJson2Obj(jsonData,
                    VersionResult.class);
        }

        return result;
    }
}
