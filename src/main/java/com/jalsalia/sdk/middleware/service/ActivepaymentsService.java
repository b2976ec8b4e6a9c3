/*
 * Requests the cart settlement summary for a user and area through SettlemantAPI, adding discount
 * and coupon fields only when they are supplied. A valid response is mapped onto SettlementResult,
 * and null is returned when the response is empty.
 */
package com.jalsalia.sdk.middleware.service;

import android.content.Context;
import android.text.TextUtils;

import com.jalsalia.sdk.middleware.api.SettlemantAPI;
import com.jalsalia.sdk.middleware.model.SettlementResult;
import com.jalsalia.sdk.middleware.param.SettlementParam;
import com.jalsalia.sdk.util.JsonUtils;
import com.jalsalia.sdk.util.MyLog;

public class ActivepaymentsService extends BaseService {
    private Context context;

    public ActivepaymentsService(Context context) {
        super();
        this.context = context;
    }

    /**
     * 获取结算信息
     *
     * @param user_token
     * @return
     * @throws Exception
     */
    public SettlementResult getSettlement(String user_token, String user_id, String area_id,
                                          String favourable_id, String favourable_money, String coupon,
                                          Class c) throws Exception {
        SettlementResult result = null;
        SettlemantAPI api = new SettlemantAPI(context);
        SettlementParam param = new SettlementParam();
        param.setService("mobile.user.cart.settlement");
        param.setUser_token(user_token);
        param.setUser_id(user_id);
        param.setArea_id(area_id);
        // The discount is sent only as a pair: if either the id or the amount is null or empty,
        // neither field is set.
        if (!TextUtils.isEmpty(favourable_id) && !TextUtils.isEmpty(favourable_money)) {

            param.setFavourable(favourable_id);
            param.setFavourablemoney(favourable_money);
        }

        /**
         * 设置用户优惠券号码
         */
        if (!TextUtils.isEmpty(coupon)) {
            param.setCoupon(coupon);
        }
        this.jsonData = api.getSettlemant(param);
        // The raw response is logged before validation, so an error string is still visible in the
        // log when validateMessage throws on it.
        MyLog.debug(getClass(), "getSettlement jsonData:" + jsonData);
        if (validateMessage(jsonData))
            result = JsonUtils.parseJson2Obj(jsonData, SettlementResult.class);
        return result;
    }

}
