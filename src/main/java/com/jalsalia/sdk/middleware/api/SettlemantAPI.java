/*
 * Requests a settlement for a user and area, sending favourable, coupon and favourablemoney only
 * when the parameter object holds a non-null value for them.
 */
package com.jalsalia.sdk.middleware.api;

import android.content.Context;

import com.jalsalia.sdk.middleware.param.ParametersUtils;
import com.jalsalia.sdk.middleware.param.SettlementParam;

public class SettlemantAPI extends BaseAPI {
    public SettlemantAPI(Context context) {
        super(context);
    }

    public String getSettlemant(SettlementParam param) throws Exception {
        ParametersUtils parameter = new ParametersUtils(param);
        if(param.getFavourable()!=null)
            parameter.addStringParam("favourable", param.getFavourable());
        if(param.getCoupon()!=null)
            parameter.addStringParam("coupon", param.getCoupon());
        // user_id and area_id are added without a null check, unlike the three optional keys.
        parameter.addStringParam("user_id", param.getUser_id());
        parameter.addParam("area_id", param.getArea_id());
        if(param.getFavourablemoney()!=null)
            parameter.addParam("favourablemoney", param.getFavourablemoney());
        return doGet(context, parameter.getReqURL());
    }
}
