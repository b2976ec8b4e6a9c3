/*
 * Starts order returns in two forms, chosen by parameter type: ReturnParam carries the return
 * type, order, name, account and bank details and the goods, sizes and reasons, while
 * ReturnGoodParam sends only user_token and order_sn. Both forms build a URL with getReqURL and
 * return doGet's response.
 */
package com.jalsalia.sdk.middleware.api;

import android.content.Context;

import com.jalsalia.sdk.middleware.param.ParametersUtils;
import com.jalsalia.sdk.middleware.param.ReturnGoodParam;
import com.jalsalia.sdk.middleware.param.ReturnParam;

public class ReturnAPI extends BaseAPI {

    public ReturnAPI(Context context) {
        super(context);
    }

    public String returnOrder(ReturnParam param) throws Exception {
        ParametersUtils parameter = new ParametersUtils(param);
        parameter.addStringParam("return_type", param.getReturn_type());
        parameter.addStringParam("order_sn", param.getOrder_sn());
        parameter.addStringParam("name", param.getName());
        parameter.addStringParam("account", param.getAccount());
        parameter.addStringParam("bank_branch", param.getBank_branch());
        parameter.addStringParam("bank_name", param.getBank_name());
        parameter.addStringParam("good_ids", param.getGood_ids());
        parameter.addStringParam("size_ids", param.getSize_ids());
        parameter.addStringParam("reason_ids", param.getReason_ids());
        return doGet(context, parameter.getReqURL());
    }

    /**
     * user_token is added with addParam but order_sn with addStringParam.
     */
    public String returnOrder(ReturnGoodParam param) throws Exception {
        ParametersUtils parameter = new ParametersUtils(param);
        parameter.addParam("user_token", param.getUser_token());
        parameter.addStringParam("order_sn", param.getOrder_sn());
        return doGet(context, parameter.getReqURL());
    }
}
