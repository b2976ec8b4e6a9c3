/*
 * Fetches, activates and checks the status of user coupons: each method builds its own CouponAPI
 * and parameter object, sends the request, validates the reply with the inherited validateMessage
 * and parses it with JsonUtils. Every method catches any Exception, prints its stack trace and
 * returns null. Null therefore stands alike for a network error, a rejected reply and a parse
 * failure.
 */
package com.jalsalia.sdk.middleware.service;

import android.content.Context;

import com.jalsalia.sdk.middleware.api.CouponAPI;
import com.jalsalia.sdk.middleware.model.CouponActiveResult;
import com.jalsalia.sdk.middleware.model.CouponListResult;
import com.jalsalia.sdk.middleware.model.CouponStatusResult;
import com.jalsalia.sdk.middleware.param.CouponActiveParam;
import com.jalsalia.sdk.middleware.param.CouponListParam;
import com.jalsalia.sdk.middleware.param.CouponStatusParam;
import com.jalsalia.sdk.util.JsonUtils;
import com.jalsalia.sdk.util.MyLog;

public class CouponService extends BaseService {

	private Context context;
	
	
	public CouponService(Context context){

		this.context = context;
	}
	
	/**
	 * offset, size and status are passed through unchanged, and the user is identified only by
	 * token.
	 */
	public CouponListResult getCoupons(String token, int offset, int size, String status){
	
		CouponListParam couponParam = new CouponListParam();
		CouponAPI cApi = new CouponAPI(context);
		couponParam.setService("jalsalia.user.coupon.get");
		couponParam.setFields(CouponListResult.class);
		couponParam.setUser_token(token);
		couponParam.setOffset(offset);
		couponParam.setSize(size);
		couponParam.setStatus(status);
		
		CouponListResult couponListResult = null;
		try {
			jsonData = cApi.getCoupons(couponParam);
			MyLog.debug(getClass(), jsonData);
			if(this.validateMessage(jsonData)){
				couponListResult=JsonUtils.parseJson2Obj(jsonData, CouponListResult.class);
			}
			// Also reached when validation fails, in which case the result is still null.
			return couponListResult;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Activates the coupon numbered couponSn for the user given by loginId and token, and returns
	 * the parsed outcome or null.
	 */
	public CouponActiveResult activeCoupon(String loginId, String token, String couponSn){
		
		CouponActiveParam couponParam = new CouponActiveParam();
		CouponAPI cApi = new CouponAPI(context);
		couponParam.setService("mobile.user.coupon.active");
		couponParam.setFields(CouponActiveResult.class);
		couponParam.setUser_token(token);
		couponParam.setUser_id(loginId);
		couponParam.setCoupon_sn(couponSn);
		
		CouponActiveResult couponActiveResult = null;
		try {
			jsonData = cApi.activeCoupon(couponParam);
			MyLog.debug(getClass(), jsonData);
			if(this.validateMessage(jsonData)){
				couponActiveResult = JsonUtils.parseJson2Obj(jsonData, CouponActiveResult.class);
			}
			return couponActiveResult;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * brandIds is sent as one string, so combining several ids into it is left to the caller.
	 */
	public CouponStatusResult getCouponStatus(String loginId, String brandIds){
		
		CouponStatusParam couponParam = new CouponStatusParam();
		CouponAPI cApi = new CouponAPI(context);
		couponParam.setService("jalsalia.coupon.status.get");
		couponParam.setFields(CouponStatusResult.class);
		couponParam.setUser_id(loginId);
		couponParam.setBrand_ids(brandIds);
		
		CouponStatusResult couponStatusReuslt = null;
		try {
			jsonData = cApi.getStatus(couponParam);
			MyLog.debug(getClass(), jsonData);
			if(this.validateMessage(jsonData)){
				couponStatusReuslt = JsonUtils.parseJson2Obj(jsonData, CouponStatusResult.class);
			}
			return couponStatusReuslt;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
