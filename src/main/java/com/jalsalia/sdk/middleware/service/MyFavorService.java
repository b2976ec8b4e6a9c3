/*
 * Sends the user's favourites requests (brands, products and favourite tabs) and turns each reply
 * into a result model. Every public method follows the same path: it creates a BaseParam naming a
 * service, wraps it in ParametersUtils to add query parameters, sends a GET to the built URL
 * through the shared MyFavorAPI, checks the reply with the inherited validateMessage, and parses
 * the JSON into a model class. The methods declared to return Object return the caught exception
 * as their value, while the typed methods print and rethrow it. Null comes back when validation
 * fails, and also when a varargs list is null or empty, in which case no request is sent.
 */
package com.jalsalia.sdk.middleware.service;

import android.content.Context;

import com.jalsalia.sdk.middleware.api.MyFavorAPI;
import com.jalsalia.sdk.middleware.model.AddFavorBrandResult;
import com.jalsalia.sdk.middleware.model.BrandResult;
import com.jalsalia.sdk.middleware.model.CheckFavorBrandResult;
import com.jalsalia.sdk.middleware.model.CheckFavorProductResult;
import com.jalsalia.sdk.middleware.model.DeleteFavorBrandResult;
import com.jalsalia.sdk.middleware.model.FavorProductActionResult;
import com.jalsalia.sdk.middleware.model.FavorsRecommendBrandResult;
import com.jalsalia.sdk.middleware.model.FavorsResult;
import com.jalsalia.sdk.middleware.model.MyFavorTabsResult;
import com.jalsalia.sdk.middleware.param.BaseParam;
import com.jalsalia.sdk.middleware.param.ParametersUtils;
import com.jalsalia.sdk.util.JsonUtils;

import java.util.ArrayList;

/**
 * 我的收藏服务
 */
public class MyFavorService extends BaseService {
    /**
     * The only instance state. It is set once in the constructor and every request in this class
     * goes through it.
     */
    private MyFavorAPI favorAPI;

    /**
     * 构造函数
     * 
     * @param ctx
     */
    public MyFavorService(Context ctx) {
        this.favorAPI = new MyFavorAPI(ctx);
    }

    /**
     * 获取我的收藏品牌。
     * 
     * @param user_id 用户id（必选）
     * @param page 未使用
     * @param page_size 未使用
     */
    public Object getFavorBrands(String user_id, int page, int page_size) {


        // Of the parameters, only user_id is sent, together with api_source and iapi_ver. The
        // api_source value is whatever app name the new BaseParam reports.
        BaseParam baseParam = new BaseParam();
        baseParam.setService("jalsalia.brand.favourite.list");
        ParametersUtils paramsUtil = new ParametersUtils(baseParam);
        paramsUtil.addStringParam("user_id", user_id);
        paramsUtil.addStringParam("api_source", baseParam.getApp_name());

        paramsUtil.addStringParam("iapi_ver", "1.1.0");
        try {
            String json = favorAPI.doAPIGet(paramsUtil.getReqURL());
            // When validation fails, control leaves the if and the method returns null, so callers
            // cannot tell a rejected reply from an empty one by the return value alone.
            if (validateMessage(json)) {

                // 解析JSON串
                return JsonUtils
                        .parseJson2Obj(json, FavorsResult.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The exception is returned rather than thrown. A caller must check whether the result
            // is a FavorsResult, an Exception or null before casting.
            return e;
        }
        return null;
    }


    /**
     * 模拟自有品牌
     * @return
     */
    private FavorsRecommendBrandResult initTestData() {
        // Builds a fixed success result holding a single hard-coded brand, without any network
        // call. The agio field carries HTML span markup as a plain string, and the sell times are
        // numeric strings.
        FavorsRecommendBrandResult result = new FavorsRecommendBrandResult();
        result.setCode("1");
        result.setMsg("成功");

        ArrayList<BrandResult> data = new ArrayList<BrandResult>();
        BrandResult brand = new BrandResult();
        brand.setBrand_id("218912");
        brand.setBrand_name("R&D女装专场");
        brand.setIndex_image("201407/2014072416011549281.jpg");
        brand.setLogo("201309/201309132200002902.jpg");
        brand.setSell_time_from("1406426400");
        brand.setSell_time_to("1406822340");
        brand.setPeriod("六十七期");
        brand.setAgio("<span class=\"salebg2\" >1</span>折起");
        brand.setWarehouse("VIP_NH");
        brand.setBrand_store_sn("10005060");
        brand.setIs_supplier("0");
        brand.setSupplier_name("R&D女装专场");
        brand.setMobile_image_one("201407/2014072517171922712.jpg");
        brand.setMobile_image_two("201407/2014072517171982213.jpg");

        brand.setAvailable_view_detail("1");
        brand.setPms_activetips("满199减40，上不封顶");
        brand.setPreHeat(0);
        data.add(brand);
        result.setData(data);
        return result;
    }

    /**
     * 
     * 获取推荐的收藏品牌
     * @param user_id
     * @param province_id 作为ip参数传递
     * @param size
     * @return
     */
    public Object getRecommendFavorBrands(String user_id, String province_id, int size) {
        BaseParam baseParam = new BaseParam();
        baseParam.setService("jalsalia.brand.favourite.recommend");
        ParametersUtils paramsUtil = new ParametersUtils(baseParam);
        paramsUtil.addStringParam("user_id", user_id);
        // The province id is sent under the key ip, not under a province key.
        paramsUtil.addStringParam("ip", province_id);
        // size is boxed to Integer before being added, the same way page and page_size are in
        // getFavorProducts.
        paramsUtil.addStringParam("size", Integer.valueOf(size));

        try {
            String json = favorAPI.doAPIGet(paramsUtil.getReqURL());
            if (validateMessage(json)){

                return JsonUtils.parseJson2Obj(json,
                        FavorsRecommendBrandResult.class);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Same contract as getFavorBrands: the exception becomes the return value.
            return e;
        }
        return null;
    }

    /**
     * Unlike getFavorBrands, this sends page, page_size and the user token as query parameters.
     * The token does not go through baseParam.setUser_token. The result is a FavorsResult, the
     * caught Exception, or null.
     */
    public Object getFavorProducts(String user_id, int page, int page_size, String user_token) {
        // 组装参数
        BaseParam baseParam = new BaseParam();
        baseParam.setService("jalsalia.goods.favourite.querydetail");
        ParametersUtils paramsUtil = new ParametersUtils(baseParam);
        paramsUtil.addStringParam("user_id", user_id);
        paramsUtil.addStringParam("page", Integer.valueOf(page));
        paramsUtil.addStringParam("page_size", Integer.valueOf(page_size));
        paramsUtil.addStringParam("api_source", baseParam.getApp_name());
        paramsUtil.addStringParam("user_token", user_token);

        try {
            String json = favorAPI.doAPIGet(paramsUtil.getReqURL());
            // This if has no braces, so the return below it is its whole body. A failed validation
            // drops through to return null.
            if (validateMessage(json))

                // 解析JSON串
                return JsonUtils
                        .parseJson2Obj(json, FavorsResult.class);
        } catch (Exception e) {
            e.printStackTrace();
            return e;
        }
        return null;
    }

    /**
     * 判断数组是否为空
     * 
     * @param brand_sn
     * @return
     */
    private boolean isEmptyArray(String... brand_sn) {
        // Only a null array or a zero-length array counts as empty. An array holding one null
        // element passes, and that element is later joined as the text "null".
        if (brand_sn == null || brand_sn.length == 0) {
            return true;
        }
        return false;
    }

    /**
     * 添加品牌
     * 
     * @param brand_sn
     * @return
     */
    public AddFavorBrandResult addFavorBrand(String user_id,String userToken, int is_dynamic_tips,
                                             int is_heat, String brand_id, String... brand_sn) throws Exception {
        // Returns null before any request. A null result therefore means either an empty brand
        // list or a reply that failed validation.
        if (isEmptyArray(brand_sn)) {
            return null;
        }
        // 组装参数
        BaseParam baseParam = new BaseParam();
        baseParam.setService("jalsalia.brand.favourite.add");
        // For this call the token goes on the BaseParam rather than into the query parameters.
        baseParam.setUser_token(userToken);
        try {
            ParametersUtils paramsUtil = new ParametersUtils(baseParam);
            paramsUtil.addStringParam("user_id", user_id);
            StringBuilder arrayString = new StringBuilder();
            // Joins the serial numbers with a trailing comma after each one, for example {"a","b"}
            // becomes "a,b,".
            for (String temp : brand_sn) {
                arrayString.append(temp);
                arrayString.append(",");
            }
            // Strips the last comma, so "a,b," becomes "a,b". The builder is never empty at this
            // point because the empty-array check above guarantees at least one element and so at
            // least one comma.
            arrayString.deleteCharAt(arrayString.length() - 1);
            paramsUtil.addStringParam("brand_sn", arrayString.toString());
            paramsUtil.addStringParam("brand_id", brand_id);
            paramsUtil.addStringParam("source", "3");
            paramsUtil.addStringParam("api_source", baseParam.getApp_name());
            paramsUtil.addStringParam("iapi_ver", "1.1.0");
            // The two int flags are passed as primitives here, whereas addFavorProduct takes
            // is_heat as a String.
            paramsUtil.addStringParam("is_dynamic_tips",is_dynamic_tips);
            paramsUtil.addStringParam("is_heat",is_heat);
            String json = favorAPI.doAPIGet(paramsUtil.getReqURL());

            if (validateMessage(json))
                // 解析JSON串
                return JsonUtils.parseJson2Obj(json,
                        AddFavorBrandResult.class);
        } catch (Exception e) {
            e.printStackTrace();
            // Unlike the Object-returning queries, these typed methods print the stack trace and
            // rethrow, so callers must handle the exception.
            throw e;
        }

        return null;
    }

    /**
     * 删除收藏品牌
     * 
     * @param user_id
     * @param brand_sn
     * @return
     */
    public DeleteFavorBrandResult deleteFavorBrand(String user_id, String... brand_sn) throws Exception {
        // Same empty-input rule as addFavorBrand: null is returned and no request is sent.
        if (isEmptyArray(brand_sn)) {
            return null;
        }
        // 组装参数
        BaseParam baseParam = new BaseParam();
        // No user token is set for this delete call, only user_id and the joined serial numbers.
        baseParam.setService("jalsalia.brand.favourite.delete");
        try {
            ParametersUtils paramsUtil = new ParametersUtils(baseParam);
            paramsUtil.addStringParam("user_id", user_id);
            StringBuilder arrayString = new StringBuilder();
            for (String temp : brand_sn) {
                arrayString.append(temp);
                arrayString.append(",");
            }
            // Removes the trailing comma left by the loop. The list is known to be non-empty here,
            // so the builder holds at least one character.
            arrayString.deleteCharAt(arrayString.length() - 1);
            paramsUtil.addStringParam("brand_sn", arrayString.toString());
            paramsUtil.addStringParam("api_source", baseParam.getApp_name());
            paramsUtil.addStringParam("iapi_ver", "1.1.0");
            String json = favorAPI.doAPIGet(paramsUtil.getReqURL());
            if (validateMessage(json))
                return JsonUtils.parseJson2Obj(json,
                        DeleteFavorBrandResult.class);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }

        return null;
    }

    /**
     * 判断品牌是否被收藏
     * 
     * @param user_id
     * @param brand_sn
     * @return
     */
    public CheckFavorBrandResult isBrandFavor(String user_id, String... brand_sn) throws Exception {

        // Without braces this guard covers only the return. An empty list yields null rather than
        // a "not favourited" result.
        if (isEmptyArray(brand_sn))
            return null;
        // 组装参数
        BaseParam baseParam = new BaseParam();
        baseParam.setService("jalsalia.brand.favourite.isfavourite");
        try {
            ParametersUtils paramsUtil = new ParametersUtils(baseParam);
            paramsUtil.addStringParam("user_id", user_id);
            StringBuilder arrayString = new StringBuilder();

            for (String temp : brand_sn) {
                arrayString.append(temp);
                arrayString.append(",");
            }
            arrayString.deleteCharAt(arrayString.length() - 1);
            // Serial numbers are sent as one comma-separated value, for example "a,b" for two
            // brands.
            paramsUtil.addStringParam("brand_sn", arrayString.toString());
            paramsUtil.addStringParam("api_source", baseParam.getApp_name());
            paramsUtil.addStringParam("iapi_ver", "1.1.0");
            String json = favorAPI.doAPIGet(paramsUtil.getReqURL());
            if (validateMessage(json))
                return JsonUtils.parseJson2Obj(json,
                        CheckFavorBrandResult.class);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
        return null;
    }

    /**
     * There is no empty check here, so null arguments are passed straight to addStringParam. The
     * token is set on the BaseParam, channel is fixed to "APP", and is_heat is sent as given.
     */
    public FavorProductActionResult addFavorProduct(String user_id, String user_token, String sku,
                                                    String goods_id, String brand_id, String is_heat) throws Exception {
        // 组装参数
        BaseParam baseParam = new BaseParam();
        baseParam.setService("jalsalia.goods.favouritenew.add");
        baseParam.setUser_token(user_token);
        try {
            ParametersUtils paramsUtil = new ParametersUtils(baseParam);
            paramsUtil.addStringParam("user_id", user_id);
            paramsUtil.addStringParam("sku", sku);
            paramsUtil.addStringParam("goods_id", goods_id);
            paramsUtil.addStringParam("brand_id", brand_id);
            paramsUtil.addStringParam("channel", "APP");
            paramsUtil.addStringParam("is_heat", is_heat);
            String json = favorAPI.doAPIGet(paramsUtil.getReqURL());
            if (validateMessage(json))
                return JsonUtils.parseJson2Obj(json,
                        FavorProductActionResult.class);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
        return null;
    }

    /**
     * Removes one product identified by a single sku, with no user token set.
     */
    public FavorProductActionResult removeFavorProduct(String user_id, String sku) throws Exception {
        // 组装参数
        BaseParam baseParam = new BaseParam();
        baseParam.setService("jalsalia.goods.favourite.delete");
        try {
            ParametersUtils paramsUtil = new ParametersUtils(baseParam);
            paramsUtil.addStringParam("user_id", user_id);
            paramsUtil.addStringParam("sku", sku);
            String json = favorAPI.doAPIGet(paramsUtil.getReqURL());
            if (validateMessage(json))
                return JsonUtils.parseJson2Obj(json,
                        FavorProductActionResult.class);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
        return null;
    }

    public CheckFavorProductResult isProductFavorMarked(String user_id, String... sku_list) throws Exception {
        // An empty or null sku list returns null without a request.
        if (isEmptyArray(sku_list)) {
            return null;
        }
        // 组装参数
        BaseParam baseParam = new BaseParam();
        baseParam.setService("jalsalia.goods.favourite.isfavourite");
        try {

            ParametersUtils paramsUtil = new ParametersUtils(baseParam);
            paramsUtil.addStringParam("user_id", user_id);
            StringBuilder arrayString = new StringBuilder();
            for (String temp : sku_list) {
                arrayString.append(temp);
                arrayString.append(",");
            }
            arrayString.deleteCharAt(arrayString.length() - 1);
            // The joined skus go under the key sku_list, for example {"s1","s2"} is sent as
            // "s1,s2".
            paramsUtil.addStringParam("sku_list", arrayString.toString());

            String json = favorAPI.doAPIGet(paramsUtil.getReqURL());
            if (validateMessage(json))
                // 解析JSON串
                return JsonUtils.parseJson2Obj(json,
                        CheckFavorProductResult.class);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
        return null;
    }

    /**
     * Sends no parameters beyond what the new BaseParam supplies. Like the other Object-returning
     * queries, the result is a MyFavorTabsResult, the caught Exception, or null.
     */
    public Object getMyFavorTabs() {
        BaseParam baseParam = new BaseParam();
        baseParam.setService("jalsalia.favourite.tags.get");
        try {
            ParametersUtils paramsUtil = new ParametersUtils(baseParam);

            String json = favorAPI.doAPIGet(paramsUtil.getReqURL());
            if (validateMessage(json))

                // 解析JSON串
                return JsonUtils.parseJson2Obj(json,
                        MyFavorTabsResult.class);
        } catch (Exception e) {
            e.printStackTrace();
            // The exception is returned as the value instead of being thrown, matching
            // getFavorBrands.
            return e;
        }
        return null;
    }
}
