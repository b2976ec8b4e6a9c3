package com.synerel.vf.android.analyse.model;

/**
 * 资产分析中的一项资产
 */

public class AssetItem {
    private String iconUrl;
    private String productName;
    private String amount;
    private String detailUrl;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getProductName() {
        return productName;
    }

    public String getAmount() {
        return amount;
    }

    public String getDetailUrl() {
        return detailUrl;
    }
}
