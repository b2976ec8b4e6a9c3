/*
 * Cart requests: each method turns its param object into a URL via ParametersUtils and sends it
 * with the inherited GET, returning the trimmed response body.
 */
package com.jalsalia.sdk.middleware.api;

import android.content.Context;

import com.jalsalia.sdk.middleware.param.CartMergeParam;
import com.jalsalia.sdk.middleware.param.CartParam;
import com.jalsalia.sdk.middleware.param.ParametersUtils;

public class BagAPI extends BaseAPI {

	public BagAPI(Context context) {
		super(context);
	}

	/**
	 * area_id is passed both as a named parameter and to the getReqURL(int) overload.
	 */
	public String getVipCart(CartParam cartParam, int area_id) throws Exception {
		ParametersUtils parametersUtils = new ParametersUtils(cartParam);
		parametersUtils.addStringParam("area_id", area_id);
		return doGet(context, parametersUtils.getReqURL(area_id));
	}
	
	/**
	 * Sends favourable_id, favourablemoney, coupon and user_id from the cart param.
	 */
	public String getNewVipCart(CartParam cartParam) throws Exception{
		ParametersUtils parametersUtils = new ParametersUtils(cartParam);
		parametersUtils.addStringParam("favourable_id", cartParam.getFavourable_id());
		parametersUtils.addStringParam("favourablemoney", cartParam.getFavourablemoney());
		parametersUtils.addStringParam("coupon", cartParam.getCoupon());
		parametersUtils.addStringParam("user_id", cartParam.getUser_id());
		return doGet(context,parametersUtils.getReqURL());
	}

	/**
	 * Adds no fields, so the request depends only on what ParametersUtils takes from cartParam.
	 */
	public String clearCart(CartParam cartParam) throws Exception {
		ParametersUtils parametersUtils = new ParametersUtils(cartParam);
		return doGet(context, parametersUtils.getReqURL());
	}

	/**
	 * Sends both the user token and the guest token in one request.
	 */
	public String mergeCart(CartMergeParam cartMergeParam) throws Exception {
		ParametersUtils parametersUtils = new ParametersUtils(cartMergeParam);
		parametersUtils.addStringParam("user_token", cartMergeParam.getUser_token());
		parametersUtils.addStringParam("guest_token", cartMergeParam.getGuest_token());
		return doGet(context, parametersUtils.getReqURL());
	}
}
