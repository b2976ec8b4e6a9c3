/*
 * Fetches the SKU data of one product: product_id is the only key added before the URL from
 * getReqURL is passed to doGet.
 */
package com.jalsalia.sdk.middleware.api;

import android.content.Context;

import com.jalsalia.sdk.middleware.param.ParametersUtils;
import com.jalsalia.sdk.middleware.param.ProductSkuParam;

public class ProductSkuAPI extends BaseAPI {

    public ProductSkuAPI(Context context) {
	super(context);
    }

    public String getSku(ProductSkuParam param) throws Exception {
	ParametersUtils parameter = new ParametersUtils(param);
	parameter.addStringParam("product_id", param.getProduct_id());

	return doGet(context, parameter.getReqURL());
    }
}
