/*
 * Carries lists of ReturnRoadType and ReturnGoodList entries, order strings, an int flag and an
 * OrderReturnAdd contact block, all as public fields.
 */
package com.jalsalia.sdk.middleware.model;

import java.util.List;

public class ReturnGoodResult {
    public List<ReturnRoadType> back_road; // 退款方式
    public List<ReturnGoodList> goods;
    public String order_status;
    public String order_sn;
    public String surplus;
    public String add_time;
    public String update_time;
    public String pay_type;
    public String pay_type_name;
    public OrderReturnAdd order_return_add;
    public int is_active_order;

    /**
     * Non-static inner class: a new instance needs an enclosing ReturnGoodResult.
     */
    public class OrderReturnAdd {
        public String consignee;
        public String r_address;
        public String tel;
        public String code;
        public String email;
    }
}
