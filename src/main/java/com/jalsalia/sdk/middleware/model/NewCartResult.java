/*
 * Pairs a ShoppingCartExtResult with a MultiSupplierCart. The fields are public, so the getters
 * and setters are optional access paths.
 */
package com.jalsalia.sdk.middleware.model;

import com.jalsalia.sdk.middleware.model.cart.MultiSupplierCart;

/**
 * 多供应商购物车接口返回信息
 */
public class NewCartResult extends BaseResult {
	/**
	 * Both fields stay null until they are set or assigned directly.
	 */
	public ShoppingCartExtResult cartExtResult;
	public MultiSupplierCart multiCart;
	public ShoppingCartExtResult getCartExtResult() {
		return cartExtResult;
	}
	public void setCartExtResult(ShoppingCartExtResult cartExtResult) {
		this.cartExtResult = cartExtResult;
	}
	public MultiSupplierCart getMultiCart() {
		return multiCart;
	}
	public void setMultiCart(MultiSupplierCart multiCart) {
		this.multiCart = multiCart;
	}
	
}
