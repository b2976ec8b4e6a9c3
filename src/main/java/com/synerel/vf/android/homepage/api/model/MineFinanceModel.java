/*
 * Serializable response body of getMineFinance. It holds the totals and profits, two purchase
 * flags, the ItemFinanceModel sub-products, and a title, subtitle and assets link. Everything is
 * public, and every value except prods is a string.
 */
package com.synerel.vf.android.homepage.api.model;

import java.io.Serializable;
import java.util.List;

public class MineFinanceModel implements Serializable {

    //上期收益
    public String lastProfit;
    public String totalBalance;
    //总收益
    public String totalProfit;
    //首页第i个结果字段表示是否显示 资产内容
    public String isBuyAqx;
    //首页第i个结果字段表示是否显示 资产内容
    public String isBuy;
    //子产品集合
    public List<ItemFinanceModel> prods;
    //title
    public String title;
    //副标题
    public String subtitle;
    //我的资产跳转链接
    public String assetsUrl;

    /**
     * Omits title, subtitle and assetsUrl.
     */
    @Override
    public String toString() {
        return "MineFinanceModel{" +
                "lastProfit='" + lastProfit + '\'' +
                ", totalBalance='" + totalBalance + '\'' +
                ", totalProfit='" + totalProfit + '\'' +
                ", isBuyAqx='" + isBuyAqx + '\'' +
                ", isBuy='" + isBuy + '\'' +
                ", prods=" + prods +
                '}';
    }
}
