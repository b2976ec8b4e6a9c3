/*
 * Gets activity tips for a brand and supplier, with two overloads chosen by the compile-time type
 * of the parameter object.
 */
package com.jalsalia.sdk.middleware.api;

import android.content.Context;

import com.jalsalia.sdk.middleware.param.ParametersUtils;
import com.jalsalia.sdk.middleware.param.ProductActivityItemParam;
import com.jalsalia.sdk.middleware.param.ProductActivityParam;

public class ProductActivityAPI extends BaseAPI {

    public ProductActivityAPI(Context context) {
	super(context);
    }

    /**
     * The brand-level overload sends only brandid and supplierid.
     */
    public String getActivityTips(ProductActivityParam param) throws Exception {
	ParametersUtils parameter = new ParametersUtils(param);
	parameter.addParam("brandid", param.getBrandid());
	parameter.addParam("supplierid", param.getSupplierid());
	return doGet(this.context, parameter.getReqURL());
    }

    /**
     * The item-level overload adds itemid between brandid and supplierid; all keys in this file
     * use addParam rather than addStringParam.
     */
    public String getActivityTips(ProductActivityItemParam param)
	    throws Exception {
	ParametersUtils parameter = new ParametersUtils(param);
	parameter.addParam("brandid", param.getBrandid());
	parameter.addParam("itemid", param.getItemid());
	parameter.addParam("supplierid", param.getSupplierid());
	return doGet(this.context, parameter.getReqURL());
    }
}
