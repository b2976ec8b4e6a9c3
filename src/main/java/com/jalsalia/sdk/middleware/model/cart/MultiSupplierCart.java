/*
 * Serializable bean for a whole cart split across suppliers: counts, money totals, flags and an
 * ArrayList of CartSupplierOrder, one entry per order. Values are stored and returned without
 * computation, so no method here keeps the totals or orders_num in step with orders_detail. Two
 * fields get non-zero defaults from their initializers.
 */
package com.jalsalia.sdk.middleware.model.cart;

import java.io.Serializable;
import java.util.ArrayList;

public class MultiSupplierCart implements Serializable {
    private static final long serialVersionUID = -5821712210297325219L;
    /**
     * The initializers run on construction with new, giving 30 and 1. Java deserialization of this
     * Serializable class restores the stored values instead, without running them.
     */
    private int clear_cart_time = 30; // 单位分钟
    private int favourable_switch = 1; // 优惠开关
    private int orders_num; // supplier个数
    /**
     * Read and written through two accessor pairs: the total_ pair and the plain Coupon_fav_money
     * pair.
     */
    private double total_coupon_fav_money;
    private int is_supplier; // 有否跨仓0否 1是
    private int goods_count; // cart已勾选商品数量
    private int sku_count; // cart已勾选sku数量
    /**
     * Money totals are binary doubles, so for example 0.1 + 0.2 yields 0.30000000000000004; round
     * before comparing or showing.
     */
    private double orders_total;
    private double total_money_after_fav;
    private double total_favorable_money;
    private double total_activity_favmoney;
    /**
     * Declared as ArrayList, so setters need that concrete type. It starts null until set.
     */
    private ArrayList<CartSupplierOrder> orders_detail;
    private long expire;

    /**
     * Explicit no-arg constructor. No other constructor exists, so every instance made with new
     * starts with the field defaults above.
     */
    public MultiSupplierCart() {}

    /**
     * Static accessor returning the fixed serialization id; unlike the other getters it needs no
     * instance.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public double getTotal_coupon_fav_money() {
        return total_coupon_fav_money;
    }

    public void setTotal_coupon_fav_money(double total_coupon_fav_money) {
        this.total_coupon_fav_money = total_coupon_fav_money;
    }

    /**
     * Alias for getTotal_coupon_fav_money: both return the same field, so bean tools see two
     * properties with one value.
     */
    public double getCoupon_fav_money() {
        return total_coupon_fav_money;
    }

    /**
     * Writes the same field as setTotal_coupon_fav_money, so whichever setter runs last wins. For
     * example, setting 5.0 then 3.0 leaves 3.0 for both getters.
     */
    public void setCoupon_fav_money(double total_coupon_fav_money) {
        this.total_coupon_fav_money = total_coupon_fav_money;
    }

    public int getOrders_num() {
        return orders_num;
    }

    public void setOrders_num(int orders_num) {
        this.orders_num = orders_num;
    }

    /**
     * @return the is_supplier
     */
    public int getIs_supplier() {
        // Only 0 and 1 are documented on the field, and no check enforces that here.
        return is_supplier;
    }

    /**
     * @param is_supplier
     *            the is_supplier to set
     */
    public void setIs_supplier(int is_supplier) {
        // Any int is accepted, including values other than 0 and 1.
        this.is_supplier = is_supplier;
    }

    /**
     * @return the goods_count
     */
    public int getGoods_count() {
        return goods_count;
    }

    /**
     * @param goods_count
     *            the goods_count to set
     */
    public void setGoods_count(int goods_count) {
        this.goods_count = goods_count;
    }

    /**
     * @return the sku_count
     */
    public int getSku_count() {
        return sku_count;
    }

    /**
     * @param sku_count
     *            the sku_count to set
     */
    public void setSku_count(int sku_count) {
        this.sku_count = sku_count;
    }

    /**
     * @return the orders_total
     */
    public double getOrders_total() {
        return orders_total;
    }

    /**
     * @param orders_total
     *            the orders_total to set
     */
    public void setOrders_total(double orders_total) {
        this.orders_total = orders_total;
    }

    /**
     * @return the total_money_after_fav
     */
    public double getTotal_money_after_fav() {
        return total_money_after_fav;
    }

    /**
     * @param total_money_after_fav
     *            the total_money_after_fav to set
     */
    public void setTotal_money_after_fav(double total_money_after_fav) {
        this.total_money_after_fav = total_money_after_fav;
    }

    /**
     * @return the total_favorable_money
     */
    public double getTotal_favorable_money() {
        return total_favorable_money;
    }

    /**
     * @param total_favorable_money
     *            the total_favorable_money to set
     */
    public void setTotal_favorable_money(double total_favorable_money) {
        this.total_favorable_money = total_favorable_money;
    }

    /**
     * @return the total_activity_favmoney
     */
    public double getTotal_activity_favmoney() {
        return total_activity_favmoney;
    }

    /**
     * @param total_activity_favmoney
     *            the total_activity_favmoney to set
     */
    public void setTotal_activity_favmoney(double total_activity_favmoney) {
        this.total_activity_favmoney = total_activity_favmoney;
    }

    /**
     * @return the clear_cart_time
     */
    public int getClear_cart_time() {
        return clear_cart_time;
    }

    /**
     * @param clear_cart_time
     *            the clear_cart_time to set
     */
    public void setClear_cart_time(int clear_cart_time) {
        this.clear_cart_time = clear_cart_time;
    }

    /**
     * @return the favourable_switch
     */
    public int getFavourable_switch() {
        return favourable_switch;
    }

    /**
     * @param favourable_switch
     *            the favourable_switch to set
     */
    public void setFavourable_switch(int favourable_switch) {
        this.favourable_switch = favourable_switch;
    }

    public ArrayList<CartSupplierOrder> getOrders_detail() {
        return orders_detail;
    }

    public void setOrders_detail(ArrayList<CartSupplierOrder> orders_detail) {
        this.orders_detail = orders_detail;
    }

    public long getExpire() {
        return expire;
    }

    public void setExpire(long expire) {
        this.expire = expire;
    }

}
