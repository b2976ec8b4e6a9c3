/*
 * Request parameters adding a front-end activity code and an amount, both public strings, to the
 * common BaseParam fields.
 */
package com.jalsalia.sdk.middleware.param;

public class CartActiveParam extends BaseParam{
	public String favourable; //00前端活动编码
	public String favourablemoney; //00前端金额–1购物车，购物车渲染使用
	
	public String getFavourable() {
		return favourable;
	}
	public void setFavourable(String favourable) {
		this.favourable = favourable;
	}
	public String getFavourablemoney() {
		return favourablemoney;
	}
	public void setFavourablemoney(String favourablemoney) {
		this.favourablemoney = favourablemoney;
	}
}
