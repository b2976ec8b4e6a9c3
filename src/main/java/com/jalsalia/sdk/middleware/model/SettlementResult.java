/*
 * Holds a list of SettlementDetailResult entries plus float totals and int counts as public
 * fields; no total is computed from the list or from the other totals.
 */
package com.jalsalia.sdk.middleware.model;

import java.util.List;

public class SettlementResult {
    public List<SettlementDetailResult> orders_detail;
    public float orders_total;
    public int sku_count;
    public int favourable_switch;
    public int orders_num;
    public float total_money_after_fav;
    public float total_activity_favmoney;
    public float total_coupon_fav_money;
    public float total_favorable_money;
    
    public int is_supplier;
    
    public int goods_count;
    
}
