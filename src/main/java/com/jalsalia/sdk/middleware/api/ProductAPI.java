/*
 * Reads one product by product_id through getReqURL and doGet; getProductNew sends the same
 * request plus client_type.
 */
package com.jalsalia.sdk.middleware.api;

import android.content.Context;

import com.jalsalia.sdk.middleware.param.ParametersUtils;
import com.jalsalia.sdk.middleware.param.ProductParam;

public class ProductAPI extends BaseAPI {

    public ProductAPI(Context context) {
	super(context);
    }

    public String getProduct(ProductParam param) throws Exception {
	ParametersUtils parameter = new ParametersUtils(param);
	parameter.addStringParam("product_id", param.getProduct_id());

	return doGet(this.context, parameter.getReqURL());
    }

    /**
     * This method differs from getProduct only by the client_type key.
     */
    public String getProductNew(ProductParam param) throws Exception {
	ParametersUtils parameter = new ParametersUtils(param);
	parameter.addStringParam("product_id", param.getProduct_id());
	parameter.addStringParam("client_type", param.getClient_type());
	return doGet(this.context, parameter.getReqURL());
    }
}
