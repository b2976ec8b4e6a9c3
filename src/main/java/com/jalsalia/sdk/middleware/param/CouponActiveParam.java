/*
 * Request parameters adding a coupon serial string and a user id string to the common BaseParam
 * fields.
 */
package com.jalsalia.sdk.middleware.param;

public class CouponActiveParam extends BaseParam {
	String coupon_sn;
	String user_id;//memberId

	public String getCoupon_sn() {
		return coupon_sn;
	}

	public void setCoupon_sn(String coupon_sn) {
		this.coupon_sn = coupon_sn;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
}
