/*
 * Gathers a cart's promotion outcome: a shipping fee check flag, an exchange amount, the
 * exchangeable gifts and the promotion messages.
 */
package com.jalsalia.sdk.middleware.model;

import java.util.ArrayList;

public class CartActiveResult extends BaseResult {
	private int checkShippingFee;
	/**
	 * A boxed Float, so it can be null when no amount was set, unlike the primitive
	 * checkShippingFee, which starts at 0.
	 */
	private Float ex_fav_money;
	private ArrayList<CartActiveExchange> exchangeids;
	private ArrayList<CartActiveMsg> msg;
	
	
	public ArrayList<CartActiveMsg> getMsg() {
		return msg;
	}
	public void setMsg(ArrayList<CartActiveMsg> msg) {
		this.msg = msg;
	}
	public ArrayList<CartActiveExchange> getExchangeids() {
		return exchangeids;
	}
	public void setExchangeids(ArrayList<CartActiveExchange> exchangeids) {
		this.exchangeids = exchangeids;
	}
	public Float getEx_fav_money() {
		return ex_fav_money;
	}
	public void setEx_fav_money(Float ex_fav_money) {
		this.ex_fav_money = ex_fav_money;
	}
	public  int getCheckShippingFee() {
		return checkShippingFee;
	}
	public void setCheckShippingFee( int checkShippingFee) {
		this.checkShippingFee = checkShippingFee;
	}
	
	
}
