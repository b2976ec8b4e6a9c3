/*
 * Requests mobile channel settings; the only key added to what the ParametersUtils constructor
 * takes from the parameter object is clientType, fixed to "android".
 */
package com.jalsalia.sdk.middleware.api;

import android.content.Context;

import com.jalsalia.sdk.middleware.param.MobileChannelParam;
import com.jalsalia.sdk.middleware.param.ParametersUtils;

public class MobileChannelAPI extends BaseAPI {

    public MobileChannelAPI(Context context) {
        super(context);
    }

    public String getMobileChannelParam(MobileChannelParam param) throws Exception {
        ParametersUtils parameter = new ParametersUtils(param);
        parameter.addStringParam("clientType", "android");
        return doGet(context, parameter.getReqURL());
    }
}
