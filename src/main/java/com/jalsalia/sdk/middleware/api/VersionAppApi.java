/*
 * Requests app version information with a GET whose URL comes from getIntermediateReqURL against
 * the API prefix SdkConfig gives for the param, instead of the plain getReqURL the other API
 * classes use.
 */
package com.jalsalia.sdk.middleware.api;

import android.content.Context;

import com.jalsalia.sdk.middleware.param.ParametersUtils;
import com.jalsalia.sdk.middleware.param.VersionParam;
import com.jalsalia.sdk.util.SdkConfig;

public class VersionAppApi extends BaseAPI {

    public VersionAppApi(Context ctx) {
        super(ctx);
    }

    public String getVersion(VersionParam param) throws Exception {
        ParametersUtils jointUtils = new ParametersUtils(param);
        jointUtils.addStringParam("client", param.getClient_type());
        jointUtils.addStringParam("app_version", param.getApp_version());
        jointUtils.addStringParam("net_condiction", param.getNet_condiction());
        // cps_name and cps_id are taken from SdkConfig, not the param, so they reflect the global
        // configuration at call time.
        jointUtils.addStringParam("cps_name", SdkConfig.self().getUmenId());
		jointUtils.addStringParam("cps_id", SdkConfig.self().getStandbyId());
        jointUtils.addStringParam("os", param.getOs());
        return doGet(context, jointUtils.getIntermediateReqURL(SdkConfig.self().getApiUrlPrefix(param)));

    }
}
