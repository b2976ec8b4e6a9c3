/*
 * Serializable bean with one order's activity data: a double amount, an int checkShippingFee, a
 * hash string, two ExchangeGoodsInfo lists and one ActivityMsgInfo list. CartSupplierOrder holds
 * one of these as active_data. Values are only stored and returned; nothing is computed or
 * validated here.
 */
package com.jalsalia.sdk.middleware.model.cart;

import java.io.Serializable;
import java.util.List;

public class CartOrderActivityData implements Serializable {
    private static final long serialVersionUID = -8391394138633482094L;
    /**
     * A primitive double, so it reads 0.0 when never set and cannot tell an absent amount from
     * zero.
     */
    private double ex_fav_money;
    private int checkShippingFee;
    private String hash;
    /**
     * All three lists start null and the setters keep the caller's list as given, so callers must
     * null-check before iterating.
     */
    private List<ExchangeGoodsInfo> exchangeMids;
    private List<ExchangeGoodsInfo> giftMids;
    private List<ActivityMsgInfo> active;

    public double getEx_fav_money() {
        return ex_fav_money;
    }

    public void setEx_fav_money(double ex_fav_money) {
        this.ex_fav_money = ex_fav_money;
    }

    public int getCheckShippingFee() {
        return checkShippingFee;
    }

    public void setCheckShippingFee(int checkShippingFee) {
        this.checkShippingFee = checkShippingFee;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public List<ExchangeGoodsInfo> getExchangeMids() {
        return exchangeMids;
    }

    public void setExchangeMids(List<ExchangeGoodsInfo> exchangeMids) {
        this.exchangeMids = exchangeMids;
    }

    public List<ExchangeGoodsInfo> getGiftMids() {
        return giftMids;
    }

    public void setGiftMids(List<ExchangeGoodsInfo> giftMids) {
        this.giftMids = giftMids;
    }

    public List<ActivityMsgInfo> getActive() {
        return active;
    }

    public void setActive(List<ActivityMsgInfo> active) {
        this.active = active;
    }

}
