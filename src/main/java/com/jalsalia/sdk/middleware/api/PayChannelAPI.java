/*
 * Fetches pay channels without adding any keys of its own: only what the ParametersUtils
 * constructor takes from the parameter object is sent, to a URL from getIntermediateReqURL under
 * the SdkConfig prefix for that object.
 */
package com.jalsalia.sdk.middleware.api;

import android.content.Context;

import com.jalsalia.sdk.middleware.param.ParametersUtils;
import com.jalsalia.sdk.middleware.param.PayChannelParam;
import com.jalsalia.sdk.util.SdkConfig;

public class PayChannelAPI extends BaseAPI {

    public PayChannelAPI(Context context) {
        super(context);
    }

    public String getPayChannel(PayChannelParam param) throws Exception {
        ParametersUtils parameter = new ParametersUtils(param);
        return doGet(context, parameter.getIntermediateReqURL(SdkConfig.self().getApiUrlPrefix(param)));
    }
}
