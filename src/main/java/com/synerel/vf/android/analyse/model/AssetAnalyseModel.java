/*
 * Holds one asset analysis result: last profit, total balance, total profit, a trade URL and the
 * product items that AssetAnalyseAdapter lists, with every amount kept as a string. Only getters
 * and toString are defined, with no setters or constructor assigning the fields.
 */
package com.synerel.vf.android.analyse.model;

import java.util.ArrayList;

/**
 * 资产分析model
 */

public class AssetAnalyseModel {
    private String lastProfit;
    private String totalBalance;
    private String totalProfit;
    private String tradeUrl;

    public String getLastProfit() {
        return lastProfit;
    }

    public String getTotalBalance() {
        return totalBalance;
    }

    public String getTotalProfit() {
        return totalProfit;
    }

    public String getTradeUrl() {
        return tradeUrl;
    }

    public ArrayList<AssetItem> getProds() {
        return prods;
    }

    private ArrayList<AssetItem> prods;

    @Override
    public String toString() {
        return "AssetAnalyModel{" +
                "lastProfit='" + lastProfit + '\'' +
                ", totalBalance='" + totalBalance + '\'' +
                ", totalProfit='" + totalProfit + '\'' +
                ", tradeUrl='" + tradeUrl + '\'' +
                ", prods=" + prods +
                '}';
    }
}
