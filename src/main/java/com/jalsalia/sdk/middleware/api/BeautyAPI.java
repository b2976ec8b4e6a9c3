/*
 * Sends one paged product-list request built from a BeautyParam plus a warehouse string supplied
 * by the caller, and returns the trimmed response.
 */
package com.jalsalia.sdk.middleware.api;

import android.content.Context;

import com.jalsalia.sdk.middleware.param.BeautyParam;
import com.jalsalia.sdk.middleware.param.ParametersUtils;

public class BeautyAPI extends BaseAPI{
	
	public BeautyAPI(Context context){
		super(context);
	}
	
	public String getBeauty(BeautyParam beautyParam, String warehouse) throws Exception{
		ParametersUtils parametersUtils = new ParametersUtils(beautyParam);
		// Numeric fields become strings before addParam, either through String.valueOf or by
		// appending an empty string. For primitives both give the same text; for example, page 2
		// becomes "2".
		parametersUtils.addParam("page", String.valueOf(beautyParam.getPage()));
		parametersUtils.addParam("page_size", String.valueOf(beautyParam.getPage_size()));
		parametersUtils.addParam("cat_id", beautyParam.getCat_id()+"");
		parametersUtils.addParam("sort", beautyParam.getSort()+"");
		parametersUtils.addParam("stock", beautyParam.getStock()+"");
		parametersUtils.addParam("warehouse", warehouse);
		parametersUtils.addParam("user_id", beautyParam.getUser_id());
		return doGet(context, parametersUtils.getReqURL());
	}

}
