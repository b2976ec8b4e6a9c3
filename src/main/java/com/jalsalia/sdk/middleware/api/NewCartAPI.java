/*
 * Adds an item to the cart by turning a NewCartParam's size, size_num, brand, product and user
 * fields into request parameters and sending the URL from getReqURL through doGet.
 */
package com.jalsalia.sdk.middleware.api;

import android.content.Context;

import com.jalsalia.sdk.middleware.param.NewCartParam;
import com.jalsalia.sdk.middleware.param.ParametersUtils;

public class NewCartAPI extends BaseAPI {

    public NewCartAPI(Context context) {
        super(context);
    }

    public String addCart(NewCartParam param) throws Exception {
        ParametersUtils parameter = new ParametersUtils(param);
        parameter.addStringParam("size_id", param.getSize_id());
        // source is always the constant 2 here, whatever the caller has set, and it is passed as a
        // number rather than a String.
        parameter.addStringParam("source", 2);
        parameter.addStringParam("size_num", param.getSize_num());
        parameter.addStringParam("brand_id", param.getBrand_id());
        parameter.addStringParam("product_id", param.getProduct_id());
        parameter.addStringParam("user_id", param.getUser_id());
        parameter.addStringParam("is_temp_user", param.getIs_temp_user());
        return doGet(context, parameter.getReqURL());
    }
}
