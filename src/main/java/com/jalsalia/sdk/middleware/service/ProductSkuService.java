/*
 * Fetches the SKU list of one product from the remote service. Each method builds a new
 * ProductSkuAPI and ProductSkuParam and keeps them in the instance fields. It writes the reply to
 * the inherited jsonData field and parses it into a list only when validateMessage accepts it.
 */
package com.jalsalia.sdk.middleware.service;

import android.content.Context;

import com.jalsalia.sdk.middleware.api.ProductSkuAPI;
import com.jalsalia.sdk.middleware.model.purchase.ProductSkuResult;
import com.jalsalia.sdk.middleware.param.ProductSkuParam;
import com.jalsalia.sdk.util.JsonUtils;

import java.util.ArrayList;

public class ProductSkuService extends BaseService {

    private Context context;
    private ProductSkuAPI api;
    private ProductSkuParam param;

    public ProductSkuService(Context context) {
        this.context = context;
    }

    public ArrayList<ProductSkuResult> getSku(int productId) throws Exception {
        this.api = new ProductSkuAPI(context);
        this.param = new ProductSkuParam();
        this.param.setService("jalsalia.product.sku.get");
        this.param.setFields("sku_id,sku_name,leavings,brand_id,sku_scope_num_min,sku_scope_num_max");
        this.param.setProduct_id(productId);
        this.jsonData = this.api.getSku(this.param);
        if (this.validateMessage(this.jsonData)) {
            return JsonUtils.parseJson2List(this.jsonData, ProductSkuResult.class);
        }
        return null;
    }

    public ArrayList<ProductSkuResult> getSkuStock(int productId) throws Exception {
        this.api = new ProductSkuAPI(context);
        this.param = new ProductSkuParam();
        // This differs from getSku only in this service name. The field list and the api.getSku
        // call are the same.
        this.param.setService("jalsalia.product.skuStock.get");
        this.param.setFields("sku_id,sku_name,leavings,brand_id,sku_scope_num_min,sku_scope_num_max");
        this.param.setProduct_id(productId);
        this.jsonData = this.api.getSku(this.param);
        if (this.validateMessage(this.jsonData)) {
            return JsonUtils.parseJson2List(this.jsonData, ProductSkuResult.class);
        }
        // A rejected reply yields null, not an empty list, so callers must check for null before
        // iterating.
        return null;
    }
}
