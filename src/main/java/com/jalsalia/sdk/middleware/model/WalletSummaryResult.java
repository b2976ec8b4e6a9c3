/*
 * Stores three double amounts with plain getters and setters. total_money is never computed here,
 * so after setting normal_money to 80 and freeze_money to 20 it still reads 0 until it is set to
 * 100.
 */
package com.jalsalia.sdk.middleware.model;

public class WalletSummaryResult {

    private double total_money;    //总金额用户能使用的总金额，包括可用金额和冻结金额
    private double normal_money;   //可用金额用户能支付的金额
    private double freeze_money;    //冻结金额用户当前被冻结的金额
    
    public double getTotal_money() {
        return total_money;
    }
    public void setTotal_money(double total_money) {
        this.total_money = total_money;
    }
    public double getNormal_money() {
        return normal_money;
    }
    public void setNormal_money(double normal_money) {
        this.normal_money = normal_money;
    }
    public double getFreeze_money() {
        return freeze_money;
    }
    public void setFreeze_money(double freeze_money) {
        this.freeze_money = freeze_money;
    }
    
    
}
