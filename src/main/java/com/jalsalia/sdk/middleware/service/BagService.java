/*
 * Shopping-cart operations against the remote shop services: reading the cart in its older and
 * multi-supplier forms, adding items, clearing a warehouse's cart, merging a guest cart into a
 * user cart, and building the web cart URL. Request methods fill a cart parameter object with a
 * service name and fields and send it through BagAPI or NewCartAPI. The body is parsed only after
 * BaseService.validateMessage accepts it, so empty bodies give null or false and known error
 * strings throw. The static getCartCount works on an already fetched cart list without making any
 * request.
 */
package com.jalsalia.sdk.middleware.service;

import android.content.Context;
import android.net.Uri;

import com.jalsalia.sdk.middleware.api.BagAPI;
import com.jalsalia.sdk.middleware.api.NewCartAPI;
import com.jalsalia.sdk.middleware.model.OpResult;
import com.jalsalia.sdk.middleware.model.ShoppingCartExtResult;
import com.jalsalia.sdk.middleware.model.UserResult;
import com.jalsalia.sdk.middleware.model.cart.MultiSupplierCart;
import com.jalsalia.sdk.middleware.model.purchase.CartResult;
import com.jalsalia.sdk.middleware.param.CartMergeParam;
import com.jalsalia.sdk.middleware.param.CartParam;
import com.jalsalia.sdk.middleware.param.NewCartParam;
import com.jalsalia.sdk.util.JsonUtils;
import com.jalsalia.sdk.util.MyLog;
import com.jalsalia.sdk.util.SdkConfig;
import com.jalsalia.sdk.util.Utils;

import java.util.ArrayList;

/**
 * 购物车服务
 *
 */
public class BagService extends BaseService
{
    private Context context;

    public BagService(Context context)
    {
        this.context = context;
    }

    /**
     * 获取购物车商品数量 返回购物车中的商品
     * 
     * @param cart
     *            购物车对象
     * @return 数量 如果传入为null，返回-1
     */
    public static int getCartCount(ArrayList<CartResult> cart)
    {
        // -1 marks a cart that Utils.isNull reports as null, so callers can tell it apart from an
        // empty cart, which gives 0. Otherwise the quantities are summed; for example, entries
        // with 2 and 3 give 5.
        int result = -1;
        if (!Utils.isNull(cart))
        {
            result = 0;
            if (cart.size() > 0)
                for (CartResult cartResult : cart)
                {
                    result += Integer.valueOf(cartResult.getNum());
                }
        }
        return result;
    }

    /**
     * Builds the web cart URL from the configured prefix with the touch view, the flow module, the
     * given act value, the app version and the caller's token.
     */
    public String getCartUrlFlex(UserResult user, String url_token, String version_type, String pkg_name)
    {
        // Every parameter is appended with a leading '&', so the configured prefix is expected to
        // contain the query start already.
        StringBuilder sb = new StringBuilder(SdkConfig.self().getCartUrlPrefix());
        sb.append("&v=").append("touch");
        sb.append("&m=flow").append("&act=").append(version_type);
        sb.append("&app_version=").append(SdkConfig.self().getApp_version());
        user.getJalsalia();
        // With no package name the user's name becomes the from value; with one, a fixed partner
        // label is used and a source parameter is added below. Only from is URL-encoded; the token
        // is appended as given.
        String from = (Utils.isNull(pkg_name)) ? user.getUser_name() : "alpayVIP";
        sb.append("&token=").append(url_token).append("&from=").append(Uri.encode(from));
        if (!Utils.isNull(pkg_name))
            sb.append("&source=").append("alixpay");

        return sb.toString();
    }

    /**
     * Builds the same URL as the four-argument form and appends user_temp as 1 for a temporary
     * user or 0 otherwise.
     */
    public String getCartUrlFlex(UserResult user, String url_token, String version_type, String pkg_name, boolean is_temp_user)
    {
        String cartUrlFlex = getCartUrlFlex(user, url_token, version_type, pkg_name);
        cartUrlFlex += ("&user_temp=" + (is_temp_user ? 1 : 0));
        return cartUrlFlex;
    }

    /**
     * 获取购物车列表
     *
     * @param user_token 用户登录token
     * @param area_id 区域id
     * @return CartResult
     */
    public ArrayList<CartResult> getVipCart(String user_token, int area_id) throws Exception
    {
        ArrayList<CartResult> result = null;
        CartParam param = new CartParam();
        BagAPI api = new BagAPI(context);

        param.setService("jalsalia.shop.cart.get");
        param.setFields(CartResult.class);
        param.setUser_token(user_token);

        // Errors are printed and rethrown unchanged, so callers still see every request, parse or
        // validation failure.
        try
        {
            jsonData = api.getVipCart(param, area_id); // jsonData 为传入的json对象
            MyLog.debug(getClass(), jsonData);
            if (validateMessage(jsonData))
            {
                result = JsonUtils.parseJson2List(jsonData, CartResult.class);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
            throw e;
        }

        return result;
    }

    /**
     * Clears the cart for one warehouse. It returns true when validateMessage accepts the body and
     * false when the body is empty, while a known error string throws instead.
     */
    public boolean clearCart(String user_token, String warehouse) throws Exception
    {
        CartParam param = new CartParam();
        BagAPI api = new BagAPI(context);
        param.setService("jalsalia.shop.cart.clear");
        param.setFields(new String[] { "brand_id", "brand_name" });
        param.setUser_token(user_token);
        param.setWarehouse(warehouse);
        jsonData = api.clearCart(param);
        MyLog.debug(getClass(), jsonData);
        if (validateMessage(jsonData))
        {
            return true;
        }
        return false;
    }

    /**
     * @param service
     * @param user_token
     * @param size_id
     * @param size_num
     * @param brand_id
     * @param product_id
     * @param user_id
     * @param is_temp_user
     * @return
     */
    public ShoppingCartExtResult newAddCart(String service, String user_token, Integer size_id, Integer size_num, Integer brand_id, Integer product_id, String user_id, boolean is_temp_user) throws Exception
    {
        ShoppingCartExtResult result = null;
        NewCartParam param = new NewCartParam();
        // A service name that Utils.isNull rejects falls back to the default add endpoint, so
        // callers can route the same parameters to another add service.
        param.setService(Utils.isNull(service) ? "jalsalia.shop.cart.apiAdd" : service);
        param.setFields(ShoppingCartExtResult.class);
        param.setUser_token(user_token);
        // size_id is sent as text and must not be null, since toString is called on it. The other
        // Integer values are passed through as objects.
        param.setSize_id(size_id.toString());
        param.setBrand_id(brand_id);
        param.setProduct_id(product_id);
        param.setSize_num(size_num);
        param.setUser_id(user_id);
        // The temporary-user flag goes out as 1 or 0.
        param.setIs_temp_user(is_temp_user ? 1 : 0);
        try
        {
            jsonData = new NewCartAPI(context).addCart(param);
            if (validateMessage(jsonData))
            {
                result = JsonUtils.parseJson2Obj(jsonData, ShoppingCartExtResult.class);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
            throw e;
        }
        return result;
    }

    public MultiSupplierCart getNewCart(String user_token, String favourable_id, String favourable_money, String coupon,String user_id) throws Exception
    {
        MultiSupplierCart result = null;
        CartParam param = new CartParam();
        param.setService("platform_multsupplier_cart_get");

        param.setFields(MultiSupplierCart.class);
        // Unlike ActivepaymentsService.getSettlement, the discount and coupon values are set
        // unconditionally, even when null or empty.
        param.setFavourable_id(favourable_id);
        param.setFavourablemoney(favourable_money);
        param.setUser_token(user_token);
        param.setCoupon(coupon);
        param.setUser_id(user_id);
        BagAPI api;
        try
        {
            api = new BagAPI(context);
            jsonData = api.getNewVipCart(param);
            MyLog.debug(getClass(), "BagAPI :" + jsonData);
            if (validateMessage(jsonData))
            {
                result = JsonUtils.parseJson2Obj(jsonData, MultiSupplierCart.class);
            }
        } catch (Exception e)
        {
            // Failures propagate unchanged; the catch adds no handling of its own.
            throw e;
        }
        return result;
    }
    
    /**
     * 新购物车接口 - 合并购物车
     * @param user_token
     * @param guest_token
     * @return
     * @throws Exception
     */
    public OpResult mergeCart(String user_token, String guest_token) throws Exception
    {
        OpResult result = null;
        CartMergeParam param = new CartMergeParam();
        param.setUser_token(user_token);
        param.setGuest_token(guest_token);
        param.setService("jalsalia.shop.cart.apiMerge");
        param.setFields(OpResult.class);
        BagAPI api = new BagAPI(context);
        // The body is kept in a local, so merging leaves the inherited jsonData field holding the
        // previous call's response.
        String json_data = api.mergeCart(param);
        MyLog.debug(BagService.class, "BagAPI mergeCart:" + json_data);
        if(validateMessage(json_data))
        {
            // Returns null when the merge response is empty.
            result = JsonUtils.parseJson2Obj(json_data, OpResult.class);
        }
        return result;
    }

}
