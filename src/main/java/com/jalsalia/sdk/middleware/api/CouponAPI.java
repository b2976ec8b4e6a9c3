/*
 * Coupon requests: each method turns fields of its param object into strings, adds them as query
 * parameters and sends the URL from getReqURL through the inherited GET, returning the trimmed
 * response.
 */
package com.jalsalia.sdk.middleware.api;

import android.content.Context;

import com.jalsalia.sdk.middleware.param.CouponActiveParam;
import com.jalsalia.sdk.middleware.param.CouponListParam;
import com.jalsalia.sdk.middleware.param.CouponStatusParam;
import com.jalsalia.sdk.middleware.param.ParametersUtils;

public class CouponAPI extends BaseAPI{
	
	public CouponAPI(Context context){
		super(context);
	}
	
	public String getCoupons(CouponListParam couponParam) throws Exception{
		ParametersUtils parametersUtils = new ParametersUtils(couponParam);
		// String.valueOf is applied to every field, so if a getter returns a null object
		// reference, the parameter becomes the text "null".
		parametersUtils.addParam("offset", String.valueOf(couponParam.getOffset()));
		parametersUtils.addParam("size", String.valueOf(couponParam.getSize()));
		parametersUtils.addParam("status", String.valueOf(couponParam.getStatus()));
		return doGet(context, parametersUtils.getReqURL());
	}
	
	public String activeCoupon(CouponActiveParam couponActiveParam) throws Exception{
		ParametersUtils parametersUtils = new ParametersUtils(couponActiveParam);
		parametersUtils.addParam("coupon_sn", String.valueOf(couponActiveParam.getCoupon_sn()));
		parametersUtils.addParam("user_id", String.valueOf(couponActiveParam.getUser_id()));
		return doGet(context, parametersUtils.getReqURL());
	}
	
	public String getStatus(CouponStatusParam couponStatusParam) throws Exception{
		ParametersUtils parametersUtils = new ParametersUtils(couponStatusParam);
		parametersUtils.addParam("user_id", String.valueOf(couponStatusParam.getUser_id()));
		// brand_ids is sent as a single string value, in whatever form the getter's value takes
		// when converted to text.
		parametersUtils.addParam("brand_ids", String.valueOf(couponStatusParam.getBrand_ids()));
		return doGet(context, parametersUtils.getReqURL());
	}

}
