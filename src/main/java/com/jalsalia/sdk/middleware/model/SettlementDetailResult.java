/*
 * Wraps one SettlementInfoResult in the public field order_info, null until set.
 */
package com.jalsalia.sdk.middleware.model;

public class SettlementDetailResult {
    public SettlementInfoResult order_info;
}
