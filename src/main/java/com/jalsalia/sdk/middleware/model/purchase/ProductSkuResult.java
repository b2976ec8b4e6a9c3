/*
 * Holds one size variant (SKU) of a product as plain getter and setter state: its product, SKU and
 * brand ids, display name, stock count, a sequence number and the per-order quantity range.
 * Implementing Serializable lets instances go through Java serialization, and every field is a
 * primitive or a String.
 */
package com.jalsalia.sdk.middleware.model.purchase;

import java.io.Serializable;

public class ProductSkuResult implements Serializable{
    private int product_id;
    private int sku_id;
    private int brand_id;
    private String sku_name;//商品尺码
    private int leavings;//商品库存数
    private int sequence;
    /**
     * The min and max bound how many units of this SKU one purchase may take. Both are int and
     * read 0 until set, so an unset limit cannot be told from a zero limit.
     */
    private int sku_scope_num_min;//商品限购最小值
    private int sku_scope_num_max;//商品限购最大值
    public int getProduct_id() {
        return product_id;
    }
    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }
    public int getSku_id() {
        return sku_id;
    }
    public void setSku_id(int sku_id) {
        this.sku_id = sku_id;
    }
    public int getBrand_id() {
        return brand_id;
    }
    public void setBrand_id(int brand_id) {
        this.brand_id = brand_id;
    }
    public String getSku_name() {
        return sku_name;
    }
    public void setSku_name(String sku_name) {
        this.sku_name = sku_name;
    }
    public int getLeavings() {
        return leavings;
    }
    public void setLeavings(int leavings) {
        this.leavings = leavings;
    }
    public int getSequence() {
        return sequence;
    }
    public void setSequence(int sequence) {
        this.sequence = sequence;
    }
    public int getSku_scope_num_min() {
        return sku_scope_num_min;
    }
    public void setSku_scope_num_min(int sku_scope_num_min) {
        this.sku_scope_num_min = sku_scope_num_min;
    }
    public int getSku_scope_num_max() {
        return sku_scope_num_max;
    }
    public void setSku_scope_num_max(int sku_scope_num_max) {
        this.sku_scope_num_max = sku_scope_num_max;
    }


}
