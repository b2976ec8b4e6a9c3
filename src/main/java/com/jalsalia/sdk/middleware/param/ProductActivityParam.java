/*
 * Adds a brand id string and a supplier id string, both with plain getters and setters, to
 * BaseParam.
 */
package com.jalsalia.sdk.middleware.param;

public class ProductActivityParam extends BaseParam {
    private String brandid;
    private String supplierid;

    public String getBrandid() {
        return brandid;
    }

    public void setBrandid(String brandid) {
        this.brandid = brandid;
    }

    public String getSupplierid() {
        return supplierid;
    }

    public void setSupplierid(String supplierid) {
        this.supplierid = supplierid;
    }

}
