/*
 * Lists products and brand categories. Each method builds a new ParametersUtils from its parameter
 * object, adds its keys, and returns doGet's response for the URL from getReqURL. getProducts is
 * overloaded: the NewVipProductParam form adds sort, size, store, user, ip and access keys on top
 * of the five paging and filter keys of the VipProductParam form.
 */
package com.jalsalia.sdk.middleware.api;

import android.content.Context;

import com.jalsalia.sdk.middleware.param.BrandParam;
import com.jalsalia.sdk.middleware.param.NewVipProductParam;
import com.jalsalia.sdk.middleware.param.ParametersUtils;
import com.jalsalia.sdk.middleware.param.VipProductParam;

public class ProductsAPI extends BaseAPI {

    public ProductsAPI(Context context) {
        super(context);
    }

    /**
     * Which getProducts overload runs is picked by the compile-time type of the argument.
     */
    public String getProducts(NewVipProductParam param) throws Exception {
        ParametersUtils parameter = new ParametersUtils(param);
        parameter.addStringParam("brand_id", param.getBrand_id());
        parameter.addStringParam("cat_id", param.getCat_id());
        parameter.addStringParam("page", param.getPage());
        parameter.addStringParam("page_size", param.getPage_size());
        parameter.addStringParam("filter_stock", param.getFilter_stock());
        parameter.addStringParam("sort", param.getSort());
        parameter.addStringParam("size_name", param.getSize_name());
        parameter.addStringParam("brand_store_sn", param.getBrand_store_sn());
        parameter.addStringParam("user_id", param.getUser_id());
        parameter.addStringParam("ip", param.getIp());
        parameter.addStringParam("access_type", param.getAccess_type());
        return doGet(context, parameter.getReqURL());
    }
    public String getProducts(VipProductParam param) throws Exception {
        ParametersUtils parameter = new ParametersUtils(param);
        parameter.addStringParam("brand_id", param.getBrand_id());
        parameter.addStringParam("cat_id", param.getCat_id());
        parameter.addStringParam("page", param.getPage());
        parameter.addStringParam("page_size", param.getPage_size());
        parameter.addStringParam("filter_stock", param.getFilter_stock());
        return doGet(context, parameter.getReqURL());
    }

    /**
     * Reuses VipProductParam but sends its brand_id under the key goods_id, converted with
     * String.valueOf, together with user_id through addParam; the page and filter fields are not
     * sent.
     */
    public String getSpecailProducts(VipProductParam param) throws Exception {
        ParametersUtils parameter = new ParametersUtils(param);
        parameter.addStringParam("goods_id", String.valueOf(param.getBrand_id()));
        parameter.addParam("user_id", param.getUser_id());

        return doGet(context, parameter.getReqURL());
    }
    /**
     * Only brand_id is added for the category lookup.
     */
    public String getBrandCat(BrandParam param) throws Exception {
        ParametersUtils parameter = new ParametersUtils(param);
        parameter.addStringParam("brand_id", param.getBrand_id());
        return doGet(context, parameter.getReqURL());
    }
}
