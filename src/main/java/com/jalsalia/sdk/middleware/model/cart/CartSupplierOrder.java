/*
 * Groups one order's parts: a SettlementInfoResult, its list of CartGoodsInfo and a
 * CartOrderActivityData. MultiSupplierCart keeps a list of these in orders_detail.
 */
package com.jalsalia.sdk.middleware.model.cart;

import com.jalsalia.sdk.middleware.model.SettlementInfoResult;

import java.io.Serializable;
import java.util.List;

public class CartSupplierOrder implements Serializable {
    private static final long serialVersionUID = -5725274827771176291L;
    /**
     * All three references start null and the setters store them as given, so anyone sharing the
     * goods list sees later changes made through it.
     */
    private SettlementInfoResult order_info;
    private List<CartGoodsInfo> order_goods;
    private CartOrderActivityData active_data;

    public SettlementInfoResult getOrder_info() {
        return order_info;
    }

    public void setOrder_info(SettlementInfoResult order_info) {
        this.order_info = order_info;
    }

    public List<CartGoodsInfo> getOrder_goods() {
        return order_goods;
    }

    public void setOrder_goods(List<CartGoodsInfo> order_goods) {
        this.order_goods = order_goods;
    }

    public CartOrderActivityData getActive_data() {
        return active_data;
    }

    public void setActive_data(CartOrderActivityData active_data) {
        this.active_data = active_data;
    }
}
