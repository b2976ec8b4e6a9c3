/*
 * Drives a two-step order return for a user. returnGoods asks the server which goods in an order
 * can be returned, and returnOrder then submits the chosen goods, sizes and reasons with the
 * refund account details. Each call builds its own ReturnAPI and parameter object, sends through
 * ReturnAPI.returnOrder, logs the raw reply and writes it to the inherited jsonData field. When
 * validateMessage rejects the reply, both methods return a freshly constructed empty result rather
 * than null.
 */
package com.jalsalia.sdk.middleware.service;

import android.content.Context;

import com.jalsalia.sdk.middleware.api.ReturnAPI;
import com.jalsalia.sdk.middleware.model.OrderReturnResult;
import com.jalsalia.sdk.middleware.model.ReturnGoodResult;
import com.jalsalia.sdk.middleware.model.ReturnResult;
import com.jalsalia.sdk.middleware.param.ReturnGoodParam;
import com.jalsalia.sdk.middleware.param.ReturnParam;
import com.jalsalia.sdk.util.JsonUtils;
import com.jalsalia.sdk.util.MyLog;

/**
 * 用户订单退货接口
 */
public class ReturnService extends BaseService {

    private Context context;

    public ReturnService(Context context) {
        this.context = context;
    }

    /**
     * 退订单商品的第一步，获取订单所有可退的商品列表
     *
     * @param user_token
     * @param order_sn
     * @return ReturnGoodResult
     * @throws Exception
     */
    public ReturnGoodResult returnGoods(String user_token, String order_sn) throws Exception {
        ReturnAPI api = new ReturnAPI(context);
        ReturnGoodParam param = new ReturnGoodParam();
        ReturnGoodResult result = new ReturnGoodResult();

        param.setUser_token(user_token);
        param.setOrder_sn(order_sn);
        param.setService("jalsalia.user.order.getReturnGoods");
        param.setFields(ReturnGoodResult.class);

        // Both steps go through api.returnOrder; only the service name set on the param tells the
        // two operations apart.
        jsonData = api.returnOrder(param);
        MyLog.debug(ReturnService.class, "returnGoods jsonData->" + jsonData);

        // On a rejected reply the caller gets the empty ReturnGoodResult created above, so failure
        // shows up as missing contents rather than as null.
        return validateMessage(jsonData) ? JsonUtils
                .parseJson2Obj(jsonData,
                        ReturnGoodResult.class) : result;
    }

    /**
     * 退款第二步，提交需要退货的商品
     *
     * @param user_token
     * @param return_type
     * @param order_sn
     * @param name
     * @param account
     * @param bank_branch
     * @param bank_name
     * @param good_ids
     * @param size_ids
     * @param reason_ids
     * @return
     * @throws Exception
     */
    public OrderReturnResult returnOrder(String user_token, int return_type, String order_sn, String name, String account, String bank_branch,
                                         String bank_name, String good_ids, String size_ids, String reason_ids) throws Exception {
        ReturnAPI api = new ReturnAPI(context);
        ReturnParam param = new ReturnParam();
        OrderReturnResult result = new OrderReturnResult();

        param.setService("jalsalia.user.order.returnOrder");
        // The requested fields come from ReturnResult, while the reply is parsed into
        // OrderReturnResult below.
        param.setFields(ReturnResult.class);
        param.setUser_token(user_token);
        param.setReturn_type(return_type);
        param.setOrder_sn(order_sn);
        param.setName(name);
        param.setAccount(account);
        param.setBank_branch(bank_branch);
        param.setBank_name(bank_name);
        // The caller's good_ids, size_ids and reason_ids strings are sent as given, with no
        // joining or checking here.
        param.setGood_ids(good_ids);
        param.setSize_ids(size_ids);
        param.setReason_ids(reason_ids);

        jsonData = api.returnOrder(param);
        MyLog.debug(ReturnService.class, "returnOrder jsonData->" + jsonData);

        return validateMessage(jsonData) ? JsonUtils
                .parseJson2Obj(jsonData,
                        OrderReturnResult.class) : result;
    }
}
