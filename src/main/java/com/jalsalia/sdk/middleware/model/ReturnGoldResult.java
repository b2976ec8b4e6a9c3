/*
 * Exposes return_type and return_money as public fields of two non-static inner classes holding a
 * type string and float amounts; creating either inner object needs an enclosing ReturnGoldResult.
 */
package com.jalsalia.sdk.middleware.model;

public class ReturnGoldResult { 
    public ReturnType return_type;
    public ReturnMoney return_money;

    public class ReturnType {
        public String type;
        public float wallet;
        public float credit_card;
        public float gift_money;
        public float fav_money;
    };
    
    public class ReturnMoney {
        public float discount;
        public float goods;
        public float return_fee;
        public float transport_fee;
    };

}
