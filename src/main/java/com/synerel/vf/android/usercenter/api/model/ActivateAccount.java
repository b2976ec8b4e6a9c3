/*
 * Holds an amount in fen and a check period in days, both as strings that callers must parse
 * before doing arithmetic.
 */
package com.synerel.vf.android.usercenter.api.model;

/**
 * 获取优先提现账户返回
 *
 */
public class ActivateAccount {

    /**
     * 可用金额，单位：分
     */
    public String canUseAmount;

    /**
     * 校验时间 ,单位：天
     */
    public String checkTime;

    @Override
    public String toString() {
        return "ActivateAccount{" +
                "canUseAmount='" + canUseAmount + '\'' +
                ", checkTime='" + checkTime + '\'' +
                '}';
    }
}
