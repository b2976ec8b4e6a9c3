/*
 * Collects order requests: listing and counting, reading, cancelling, editing address and payment,
 * merging, repaying, submitting and looking up the return address. Every method creates a new
 * ParametersUtils from its parameter object, adds its own keys, and hands a URL to the inherited
 * doGet, returning the response string unchanged. The URL builder varies: list and count use
 * getOrderURL(null), repay and both submit methods use getReqURL(true), and the rest use plain
 * getReqURL. The two submit methods also pass REQUEST_TIMEOUT and 0 to a longer doGet overload.
 */
package com.jalsalia.sdk.middleware.api;

import android.content.Context;

import com.jalsalia.sdk.middleware.param.OrderAddMergeParam;
import com.jalsalia.sdk.middleware.param.OrderEditParam;
import com.jalsalia.sdk.middleware.param.OrderEditPayParam;
import com.jalsalia.sdk.middleware.param.OrderGetMergeParam;
import com.jalsalia.sdk.middleware.param.OrderMergeParam;
import com.jalsalia.sdk.middleware.param.OrderParam;
import com.jalsalia.sdk.middleware.param.OrderRepayParam;
import com.jalsalia.sdk.middleware.param.OrderSubmitParam;
import com.jalsalia.sdk.middleware.param.ParametersUtils;
import com.jalsalia.sdk.middleware.param.ReturnAddressParam;

public class OrderAPI extends BaseAPI {

    public OrderAPI(Context context) {
        super(context);
    }

    /**
     * Unlike the other three fields, channel is passed through String.valueOf before it is added.
     */
    public String getOrders(OrderParam param) throws Exception {
        ParametersUtils parameter = new ParametersUtils(param);
        parameter.addStringParam("page", param.getPage());
        parameter.addStringParam("page_size", param.getPage_size());
        parameter.addStringParam("status", param.getStatus());
        parameter.addStringParam("channel", String.valueOf(param.getChannel()));
        return doGet(context, parameter.getOrderURL(null));
    }

    /**
     * Builds the same keys and the same getOrderURL(null) URL as getOrders, except that channel is
     * left out.
     */
    public String getOrderCount(OrderParam param) throws Exception {
        ParametersUtils parameter = new ParametersUtils(param);
        parameter.addStringParam("page", param.getPage());
        parameter.addStringParam("page_size", param.getPage_size());
        parameter.addStringParam("status", param.getStatus());
        return doGet(context, parameter.getOrderURL(null));
    }

    /**
     * Looks up one order by order_sn, and overview is forwarded exactly as the caller set it.
     */
    public String getOrder(OrderParam param) throws Exception {
        ParametersUtils parameter = new ParametersUtils(param);
        parameter.addStringParam("order_sn", param.getOrder_sn());
        parameter.addStringParam("overview", param.getOverview());
        return doGet(context, parameter.getReqURL());
    }

    /**
     * Cancelling needs only the order number besides what the constructor takes from the parameter
     * object.
     */
    public String cancelOrder(OrderParam param) throws Exception {
        ParametersUtils parameter = new ParametersUtils(param);
        parameter.addStringParam("order_sn", param.getOrder_sn());
        return doGet(context, parameter.getReqURL());
    }

    /**
     * Changes the address_id of one order, which is identified by user_token and order_sn.
     */
    public String editOrder(OrderEditParam param) throws Exception {
        ParametersUtils parameter = new ParametersUtils(param);
        parameter.addStringParam("user_token", param.getUser_token());
        parameter.addStringParam("order_sn", param.getOrder_sn());
        parameter.addStringParam("address_id", param.getAddress_id());
        return doGet(context, parameter.getReqURL());
    }

    /**
     * user_token and orders go through addParam rather than addStringParam, and the getter
     * getPmsPayId feeds the key pay_id.
     */
    public String editPayOrder(OrderEditPayParam param) throws Exception {
        ParametersUtils parameter = new ParametersUtils(param);
        parameter.addParam("user_token", param.getUser_token());
        parameter.addParam("orders", param.getOrders());
        parameter.addStringParam("pay_type", param.getPay_type());
        parameter.addStringParam("use_pos", param.getUse_pos());
        parameter.addStringParam("pay_id", param.getPmsPayId());
        return doGet(context, parameter.getReqURL());
    }

    /**
     * Sends the same keys as editPayOrder plus is_preview and instalments, both fixed to "0"
     * regardless of the parameter object.
     */
    public String editPayOrderSec(OrderEditPayParam param) throws Exception {
        ParametersUtils parameter = new ParametersUtils(param);
        parameter.addParam("user_token", param.getUser_token());
        parameter.addParam("orders", param.getOrders());
        parameter.addStringParam("pay_type", param.getPay_type());
        parameter.addStringParam("use_pos", param.getUse_pos());
        parameter.addStringParam("pay_id", param.getPmsPayId());
        parameter.addStringParam("is_preview", "0");
        parameter.addStringParam("instalments", "0");
        return doGet(context, parameter.getReqURL());
    }

    /**
     * Reads the merge list for order_sn, with all three keys added through addParam.
     */
    public String getMergeList(OrderMergeParam param) throws Exception {
        ParametersUtils parameter = new ParametersUtils(param);
        parameter.addParam("user_token", param.getUser_token());
        parameter.addParam("order_sn", param.getOrder_sn());
        parameter.addParam("aigo", param.getAigo());
        return doGet(context, parameter.getReqURL());
    }


    /**
     * use_pos is added only when it is non-null, so leaving it unset on the parameter object omits
     * the key entirely.
     */
    public String mergeOrders(OrderMergeParam param) throws Exception {
        ParametersUtils parameter = new ParametersUtils(param);
        parameter.addParam("user_token", param.getUser_token());
        parameter.addParam("order_sn", param.getOrder_sn());
        parameter.addParam("merge_orders", param.getMerge_orders());
        if (param.getUse_pos() != null) {
            parameter.addParam("use_pos", param.getUse_pos());
        }
        return doGet(context, parameter.getReqURL());
    }

    /**
     * Repay and the two submit methods below are the only ones that build their URL with
     * getReqURL(true).
     */
    public String repayOrder(OrderRepayParam param) throws Exception {
        ParametersUtils parameter = new ParametersUtils(param);
        parameter.addStringParam("user_token", param.getUser_token());
        parameter.addStringParam("order_sn", param.getOrder_sn());
        return doGet(context, parameter.getReqURL(true));
    }

    /**
     * Submits an order from the standby, favourable, address, invoice, transport day and pay type
     * fields, using the doGet overload with REQUEST_TIMEOUT and 0 instead of the two-argument form
     * used elsewhere.
     */
    public String submitOrder(OrderSubmitParam param) throws Exception {
        ParametersUtils parameter = new ParametersUtils(param);
        parameter.addStringParam("standby_id", param.getStandby_id());
        parameter.addStringParam("favourable_id", param.getFavourable_id());
        parameter.addStringParam("address_id", param.getAddress_id());
        parameter.addStringParam("invoice", param.getInvoice());
        parameter.addStringParam("transport_day", param.getTransport_day());
        parameter.addStringParam("pay_type", param.getPay_type());
        return doGet(context, parameter.getReqURL(true), REQUEST_TIMEOUT, 0);
    }

    /**
     * Extends submitOrder with cart, hash, brand, login, use_pos, coupon, user and pay id fields.
     * usePurse decides whether the wallet fields are sent: with false, use_purse and pay_password
     * are left out even if the parameter object holds them.
     */
    public String submitOrderWallet(OrderSubmitParam param, boolean usePurse) throws Exception {
        ParametersUtils parameter = new ParametersUtils(param);
        parameter.addStringParam("standby_id", param.getStandby_id());
        parameter.addStringParam("favourable_id", param.getFavourable_id());
        parameter.addStringParam("address_id", param.getAddress_id());
        parameter.addStringParam("invoice", param.getInvoice());
        parameter.addStringParam("transport_day", param.getTransport_day());
        parameter.addStringParam("pay_type", param.getPay_type());
        parameter.addStringParam("cart_id", param.getCart_id());

        parameter.addStringParam("pms_hash", param.getPms_hash());
        parameter.addStringParam("brand_ids", param.getBrand_ids());
        parameter.addStringParam("login_id", param.getLogin_id());
        parameter.addStringParam("use_pos", param.getUse_pos());
        parameter.addStringParam("coupon", param.getCoupon());
        parameter.addStringParam("user_id", param.getUser_id());
        parameter.addStringParam("pay_id", param.getPmsPayId());
        if (usePurse) {
            parameter.addStringParam("use_purse", param.getUse_purse());
            parameter.addStringParam("pay_password", param.getPay_password());
        }
        return doGet(context, parameter.getReqURL(true), REQUEST_TIMEOUT, 0);
    }

    /**
     * merge_orders goes through String.valueOf, so the value from getMerge_orders is sent as its
     * text form.
     */
    public String addMergerder(OrderAddMergeParam param) throws Exception {
        ParametersUtils parameter = new ParametersUtils(param);
        parameter.addStringParam("order_sn", param.getOrder_sn());
        parameter.addStringParam("merge_orders", String.valueOf(param.getMerge_orders()));
        return doGet(context, parameter.getReqURL());
    }

    /**
     * Only user_token uses addParam here; order_sn and aigo are added as strings.
     */
    public String getMergerder(OrderGetMergeParam param) throws Exception {
        ParametersUtils parameter = new ParametersUtils(param);
        parameter.addParam("user_token", param.getUser_token());
        parameter.addStringParam("order_sn", param.getOrder_sn());
        parameter.addStringParam("aigo", param.getAigo());
        return doGet(context, parameter.getReqURL());
    }

    /**
     * Asks for the return address of one order, identified by order_sn.
     */
    public String getReturnAddress(ReturnAddressParam param) throws Exception {
        ParametersUtils parameter = new ParametersUtils(param);
        parameter.addStringParam("order_sn", param.getOrder_sn());
        return doGet(context, parameter.getReqURL());
    }
}
