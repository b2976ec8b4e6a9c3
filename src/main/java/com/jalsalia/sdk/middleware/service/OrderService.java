/*
 * Wraps the order-related remote services. Each instance method fills a parameter object with a
 * service name, the user token and usually a field list, sends it through an OrderAPI call, and
 * parses the JSON into a result model only after validateMessage accepts it. Some methods reuse
 * the instance fields api, param, list and countlist, so each call overwrites what the last one
 * left there. Other methods use locals of the same names. Failure handling differs per method:
 * some swallow exceptions and return null or zero, some propagate them, and some return a new
 * empty result object instead of null when the response is rejected.
 */
package com.jalsalia.sdk.middleware.service;

import android.content.Context;

import com.jalsalia.sdk.middleware.api.OrderAPI;
import com.jalsalia.sdk.middleware.model.OrderAddMergeResult;
import com.jalsalia.sdk.middleware.model.OrderCancelResult;
import com.jalsalia.sdk.middleware.model.OrderCountResult;
import com.jalsalia.sdk.middleware.model.OrderEditResult;
import com.jalsalia.sdk.middleware.model.OrderGetMergeResult;
import com.jalsalia.sdk.middleware.model.OrderMergeListResult;
import com.jalsalia.sdk.middleware.model.OrderMergeResult;
import com.jalsalia.sdk.middleware.model.OrderRepayResult;
import com.jalsalia.sdk.middleware.model.OrderResult;
import com.jalsalia.sdk.middleware.model.OrderSubmitResult;
import com.jalsalia.sdk.middleware.model.SubOrderResult;
import com.jalsalia.sdk.middleware.param.OrderAddMergeParam;
import com.jalsalia.sdk.middleware.param.OrderEditParam;
import com.jalsalia.sdk.middleware.param.OrderEditPayParam;
import com.jalsalia.sdk.middleware.param.OrderGetMergeParam;
import com.jalsalia.sdk.middleware.param.OrderMergeParam;
import com.jalsalia.sdk.middleware.param.OrderParam;
import com.jalsalia.sdk.middleware.param.OrderRepayParam;
import com.jalsalia.sdk.middleware.param.OrderSubmitParam;
import com.jalsalia.sdk.middleware.param.ReturnAddressParam;
import com.jalsalia.sdk.util.JsonUtils;
import com.jalsalia.sdk.util.MyLog;
import com.jalsalia.sdk.util.SdkConfig;

import java.util.ArrayList;

public class OrderService extends BaseService {

	/**
	 * Holds the parsed list from the latest getOrders or getOrdersByStatus call on this instance.
	 */
	private ArrayList<OrderResult> list = null;
	/**
	 * Holds the parsed status counts from the latest getOrderStatusCount or getOrderCountForMenu
	 * call.
	 */
	private ArrayList<OrderCountResult> countlist = null;
	private Context context =null;
	/**
	 * Recreated at the start of the list, count and cancel methods. Most other methods declare
	 * locals of the same name that shadow this field and leave it untouched.
	 */
	private OrderAPI api;
	private OrderParam param;
	
	public OrderService(Context context) {
		this.context = context;
	}

	/**
	 * Fetches one page of orders with a fixed field set, channel 0 and client type android.
	 * Exceptions are printed and swallowed, so null means either a failed request or a response
	 * that validateMessage rejected.
	 */
	public ArrayList<OrderResult> getOrders(String user_token, int page,
			int page_size, int client_type) {
		api = new OrderAPI(context);
		param = new OrderParam();
		param.setService("jalsalia.user.orders.get");
		param.setUser_token(user_token);
		param.setFields("order_sn,money,order_type,order_type_name,order_status,order_status_name,add_time,pay_type,aigo,country_id");
		param.setPage(page);
		param.setPage_size(page_size);
		param.setChannel(0);
		param.setClient_type("android");
		param.setClient_version("1");
		// Cleared before the request so that an exception or a rejected response returns null
		// rather than the list kept from an earlier call.
		list = null;
		try {
			jsonData = api.getOrders(param);
			if (this.validateMessage(jsonData))
				list = JsonUtils.parseJson2List(
						jsonData, OrderResult.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	
	/**
	 * 
	 * @param user_token
	 * @param page
	 * @param page_size
	 * @param client_type
	 * @param status 0未完成  1已完成  参数0，1，9 包括所有已取消订单
	 * @return
	 * @throws Exception
	 */
	public ArrayList<OrderResult> getOrdersByStatus(String user_token, int page, int page_size,
			int client_type,Integer ...status) throws Exception {
		api = new OrderAPI(context);
		param = new OrderParam();
		// The get2 service adds the image, pay_type_name, channel and can_merge fields and takes a
		// status filter. Unlike getOrders, exceptions here reach the caller.
		param.setService("jalsalia.user.orders.get2");
		param.setUser_token(user_token);
		param.setFields("order_sn,money,order_type,order_type_name,order_status,order_status_name,add_time,pay_type,aigo,country_id,image,pay_type_name,channel,can_merge");
		param.setPage(page);
		param.setPage_size(page_size);
		param.setChannel(0);
		param.setClient_type("android");
		param.setClient_version("1");
		// Joins the status varargs with commas. For (0,1,9) the loop builds "0,1,9," and the last
		// character is deleted, giving "0,1,9". With no statuses the filter is an empty string.
		StringBuilder sb = new StringBuilder("");
		if(null!=status&&status.length>0){
			for(Integer c: status)
				sb.append(c.toString()+",");
			sb.deleteCharAt(sb.length()-1);
		}
		param.setStatus(sb.toString());
		list = null;
		jsonData = api.getOrders(param);
		if (this.validateMessage(jsonData))
			list = JsonUtils.parseJson2List(
					jsonData, OrderResult.class);
		return list;
	}
	
	/**
	 * Passes newStatus through unchanged as the comma-separated status filter. Exceptions are
	 * printed and swallowed, so null covers both a failed request and a rejected response.
	 */
	public ArrayList<OrderCountResult> getOrderStatusCount(String user_token, int page, int channel,
			int client_type,String newStatus) {
		api = new OrderAPI(context);
		param = new OrderParam();
		param.setService("jalsalia.user.orders.getCount2");
		param.setFields("status,count");
		param.setUser_token(user_token);
		param.setStatus(newStatus);
		// Reset before the request so that a failure cannot return counts left over from an
		// earlier call.
		countlist = null;
		try {
			jsonData = api.getOrderCount(param);
			if (this.validateMessage(jsonData))
				countlist = JsonUtils.parseJson2List(
						jsonData, OrderCountResult.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return countlist;
	}
	
	/**
	 * 底部菜单：查询状态0,1,10,15,20,21,22的订单数，返回待付款(状态0)订单数目,值为0表示不显示数据
	 * @param user_token
	 * @param page
	 * @param channel
	 * @param client_type
	 * @return
	 */
	public int getOrderCountForMenu(String user_token, int page, int channel,
			int client_type) {
		
		api = new OrderAPI(context);
		param = new OrderParam();
		param.setService("jalsalia.user.orders.getCount2");
		param.setFields("status,count");
		param.setUser_token(user_token);
		// The status filter is fixed here. Of these statuses, only status 0 (unpaid) contributes
		// to the returned number.
		param.setStatus("0,1,10,15,20,21,22");
		countlist = null;
		try {
			jsonData = api.getOrderCount(param);
			if (this.validateMessage(jsonData))
				countlist = JsonUtils.parseJson2List(
						jsonData, OrderCountResult.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Sums the count of every status-0 entry, so the entries (0,3), (1,5), (0,2) give 5. The
		// other listed statuses hit a bare break, and statuses outside the switch are skipped. A
		// null list from a failed or rejected request also yields 0, the same value as having no
		// unpaid orders.
		int count = 0;
		if(countlist!=null){
			for (OrderCountResult orderCountResult : countlist) {
				switch(orderCountResult.getStatus()){
				case 0://抓取待付款订单数目
					count+=orderCountResult.getCount();
					break;
				case 1:
				case 10:
				case 15:
				case 20:
				case 21:
				case 22:
					break;
					
				}
			}
		}
		return count;
	}
	
	
	/**
	 * 获取订单退货地址信息
	 * @param user_token
	 * @param order_sn
	 * @return
	 * @throws Exception
	 */
	public ReturnAddress getReturnAddress(String user_token,String order_sn) throws Exception{
		// Uses its own ReturnAddressParam and a fresh OrderAPI instead of the shared fields.
		// Returns null when validation fails and lets exceptions propagate.
		ReturnAddressParam param = new ReturnAddressParam();
		param.setUser_token(user_token);
		param.setService("jalsalia.user.order.getReturnAddress");
		param.setFields("address");
		param.setOrder_sn(order_sn);
		jsonData = new OrderAPI(context).getReturnAddress(param);
		if(this.validateMessage(jsonData)){
			return JsonUtils.parseJson2Obj(jsonData, ReturnAddress.class);
		}
		return null;
	}

	/**
	 * 取得订单详细信息
	 * 
	 * @param user_token
	 * @param order_sn
	 * @return
	 * @throws Exception
	 */
	public OrderResult getOrder(String user_token, String order_sn)
			throws Exception {
	
		// The local api and param shadow the instance fields, so this detail request leaves them
		// untouched.
		OrderAPI api = new OrderAPI(context);
		OrderParam param = new OrderParam();
		param.setService("jalsalia.user.order.get");
		param.setUser_token(user_token);
		param.setOverview("info,flag,return_info");
		// The field list is passed as an array of five comma-separated groups, using the setFields
		// overload that takes a String array.
		String[] fieldsStrings = new String[] 
				{"order_sn,money,order_type,order_status,order_status_name,pay_type,surplus,add_time,buyer",
				"country_id,area_id,area_name,address,postcode,mobile,tel,invoice,favourable_id,favourable_money",
				"ex_fav_money,carriage,transport_number,transport_id,transport_day,transport_day_name,remark",
				"product_id,product_name,sku_id,sku_name,num,image,brand_id,brand_name,jalsalia_price,warehouse,channel",
				"transport_name,transport_www,transport_tel,can_back,overview,is_use_pos,pay_type_name,flash_purchase,return_apply,special_type"}; 
		
		param.setFields(fieldsStrings);
		param.setOrder_sn(order_sn);
		jsonData = api.getOrder(param);
		// Exceptions are not caught, so callers see network or parse errors directly; a rejected
		// response gives null.
		if (this.validateMessage(jsonData))
			return JsonUtils.parseJson2Obj(jsonData,
					OrderResult.class);
		else
			return null;
	}

	public OrderCancelResult cancelOrder(String user_token, String order_sn)
			throws Exception {
		api = new OrderAPI(context);
		param = new OrderParam();
		param.setService("jalsalia.user.order.cancel");
		param.setFields("code,msg");
		param.setUser_token(user_token);
		param.setOrder_sn(order_sn);
		// Stays null when validateMessage rejects the response.
		OrderCancelResult ocr = null;
		try {
			jsonData = api.cancelOrder(param);
			if (this.validateMessage(jsonData)) {
				MyLog.debug(getClass(),"jsonData:" + jsonData);
				ocr = JsonUtils.parseJson2Obj(jsonData,
						OrderCancelResult.class);
			}
		} catch (Exception e) {
			throw e;
		}

		return ocr;
	}

	/**
	 * Sends the order number together with a new address_id. The result starts as a new empty
	 * OrderEditResult, so a rejected response returns that empty object rather than null, and
	 * callers must inspect its contents.
	 */
	public OrderEditResult editOrder(String user_token,
			String address_id,String order_sn)
			throws Exception {
		OrderAPI api = new OrderAPI(context);
		OrderEditResult oedit = new OrderEditResult();
		OrderEditParam param = new OrderEditParam();
		param.setService("jalsalia.user.order.edit");
		param.setFields("code,msg");
		param.setUser_token(user_token);
		param.setAddress_id(address_id);
		param.setOrder_sn(order_sn);
		jsonData = api.editOrder(param);
		if (this.validateMessage(jsonData)) {
			oedit = JsonUtils.parseJson2Obj(jsonData, OrderEditResult.class);
		}
		return oedit;
	}
	
	
	public OrderRepayResult repayOrder(String user_token, String orderSN)
			throws Exception {
		OrderAPI api = new OrderAPI(context);
		OrderRepayParam param = new OrderRepayParam();
		OrderRepayResult orderRepay = new OrderRepayResult();
		param.setService("jalsalia.user.order.repay");
		// Fields are derived from the OrderRepayResult class instead of a literal list. As in
		// editOrder, a rejected response returns a new empty result rather than null.
		param.setFields(OrderRepayResult.class);
		param.setUser_token(user_token);
		param.setOrder_sn(orderSN);
		jsonData = api.repayOrder(param);
		if (this.validateMessage(jsonData)) {
			orderRepay = JsonUtils.parseJson2Obj(jsonData, OrderRepayResult.class);
		}
		return orderRepay;
	}

	public OrderSubmitResult submitOrders(String user_token,
			String favourable_id, String address_id, String invoice,
			String transport_day, String pay_type) throws Exception {

		// Submits through the order.submit service with the standby id read from the SdkConfig
		// singleton. The raw response is logged before validation, null is returned when it is
		// rejected, and exceptions propagate.
		OrderAPI api = new OrderAPI(context);
		OrderSubmitParam orderParam = new OrderSubmitParam();
		orderParam.setService("jalsalia.shop.order.submit");
		orderParam.setFields(OrderSubmitResult.class);
		orderParam.setUser_token(user_token);
		orderParam.setFavourable_id(favourable_id);
		orderParam.setAddress_id(address_id);
		orderParam.setInvoice(invoice);
		orderParam.setTransport_day(transport_day);
		orderParam.setPay_type(pay_type);
		orderParam.setStandby_id(SdkConfig.self().getStandbyId());
		OrderSubmitResult osr = null;
		try {
			jsonData = api.submitOrder(orderParam);
			MyLog.info(getClass(),"jsonData:" + jsonData);
			if (this.validateMessage(jsonData)) {
				 osr= JsonUtils.parseJson2Obj(jsonData,
						OrderSubmitResult.class);
			}
		} catch (Exception e) {
			throw e;
		}

		return osr;
	}
	
	/**
	 * 提交购物车
	 * 
	 * @param openWallet
	 *            是否打开钱包
	 * @param login_id
	 * @param user_token
	 * @param favourable_id
	 * @param address_id
	 * @param invoice
	 * @param transport_day
	 * @param pay_type
	 * @param cart_id
	 *            购物车ID
	 * @param pms_hash
	 * @param brand_ids
	 * @param use_purse
	 * @param pay_password
	 * @param usePoS
	 * @param coupon
	 * @param user_id
	 * @param pmsPayId
	 * @return SubOrderResult
	 */
	public SubOrderResult submitNewOrders(boolean openWallet, String login_id,String user_token,
			String favourable_id, String address_id, String invoice,
			String transport_day,String pay_type, String cart_id, String pms_hash,
			String brand_ids, int use_purse,String pay_password,int usePoS, String coupon,
			String user_id,String pmsPayId
			) throws Exception {
		
		OrderAPI api = new OrderAPI(context);
		OrderSubmitParam orderParam = new OrderSubmitParam();
		// Uses the order.add service. The cart, hash, brand, login and user identifiers and
		// use_pos are always sent, but wallet settings only conditionally.
		orderParam.setService("jalsalia.shop.order.add");
		orderParam.setUse_pos(usePoS);
		orderParam.setFields(SubOrderResult.class);
		
		orderParam.setUser_token(user_token);
		orderParam.setFavourable_id(favourable_id);
		orderParam.setAddress_id(address_id);
		orderParam.setInvoice(invoice);
		orderParam.setTransport_day(transport_day);
		orderParam.setPay_type(pay_type);
		orderParam.setCoupon(coupon);
		orderParam.setStandby_id(SdkConfig.self().getStandbyId());
		orderParam.setPmsPayId(pmsPayId);
		
		orderParam.setLogin_id(login_id);
		orderParam.setCart_id(cart_id);
		orderParam. setPms_hash(pms_hash);
		orderParam. setBrand_ids(brand_ids);
		orderParam.setUser_id(user_id);
		// use_purse and pay_password are set only when openWallet is true, and the same flag is
		// passed on to submitOrderWallet.
		if(openWallet){
			orderParam.setUse_purse(use_purse);
			orderParam.setPay_password(pay_password);
		}
		 jsonData = api.submitOrderWallet(orderParam,openWallet);
			MyLog.info(getClass(),"jsonData:" + jsonData);
			if (this.validateMessage(jsonData)) {
				return JsonUtils.parseJson2Obj(jsonData,SubOrderResult.class);
				
			}
		// Reached only when validateMessage rejects the response, because exceptions are not
		// caught here.
		return null;
	}

	public OrderAddMergeResult addMerge(String user_token,
			String order_sn, StringBuffer merge_orders) throws Exception {
		// Sends the main order number and the merge_orders buffer built by the caller to the merge
		// service, returning null when validation fails.
		OrderAPI api = new OrderAPI(context);
		OrderAddMergeParam orderParam = new OrderAddMergeParam();
		orderParam.setService("jalsalia.user.order.merge");
		orderParam.setFields(OrderGetMergeResult.class);
		orderParam.setUser_token(user_token);
		orderParam.setOrder_sn(order_sn);
		orderParam.setMerge_orders(merge_orders);

		jsonData = api.addMergerder(orderParam);
		if (this.validateMessage(jsonData)) {
			OrderAddMergeResult orderAddMerge = JsonUtils
					.parseJson2Obj(jsonData, OrderAddMergeResult.class);
			return orderAddMerge;
		} else
			return null;
	}

	public ArrayList<OrderGetMergeResult> getMerge(String user_token,
			String order_sn, String aigo) throws Exception {
		OrderAPI api = new OrderAPI(context);
		OrderGetMergeParam orderParam = new OrderGetMergeParam();
		orderParam.setService("jalsalia.user.orders.getMerge");
		orderParam.setFields(OrderGetMergeResult.class);
		orderParam.setUser_token(user_token);
		orderParam.setOrder_sn(order_sn);
		orderParam.setAigo(aigo);
		jsonData = api.getMergerder(orderParam);
		if (this.validateMessage(jsonData)) {
			ArrayList<OrderGetMergeResult> templist =  JsonUtils.parseJson2List(jsonData,
					OrderGetMergeResult.class);
			// Keeps only entries whose is_main is 0. A null parse result gives null, while a valid
			// list with no such entries gives an empty list.
			ArrayList<OrderGetMergeResult> orderGetMerge = null;
			if(null!=templist){
			orderGetMerge = new ArrayList<OrderGetMergeResult>();
			for (OrderGetMergeResult orderGetMergeResult : templist) {
				if( 0== orderGetMergeResult.getIs_main()){	
					orderGetMerge.add(orderGetMergeResult);
				}
			}}
			return orderGetMerge;
		} else
			return null;
	}

	/**
	 * 支付失败多个订单修改支付方式
	 * @param user_token
	 * @param orders
	 * @param pay_type
	 * @param use_pos
	 * @param pms__pay_id
	 * @return
	 * @throws Exception
	 */
	public OrderEditResult editPayOrderByFail(String user_token, String orders,
			int pay_type,int use_pos,String pms__pay_id)
			throws Exception {
		// Changes the pay type of the given orders through payTypeAllUpdate. As with the other
		// edit methods, a rejected response returns a new empty OrderEditResult rather than null.
		OrderAPI api = new OrderAPI(context);
		OrderEditResult oedit = new OrderEditResult();
		OrderEditPayParam param = new OrderEditPayParam();
		param.setService("jalsalia.shop.order.payTypeAllUpdate");
		param.setFields("code,msg");
		param.setUser_token(user_token);
		param.setPay_type(pay_type);
		param.setOrders(orders);
		param.setUse_pos(use_pos);
		param.setPmsPayId(pms__pay_id);
		jsonData = api.editPayOrder(param);
		MyLog.debug(getClass(),"editPayOrder = " + jsonData);
		if (this.validateMessage(jsonData)) {
			oedit = JsonUtils.parseJson2Obj(jsonData, OrderEditResult.class);
		}
		return oedit;
	}
	
	
	/**
	 * 失败订单支付方式修改
	 * @param user_token
	 * @param orders
	 * @param pay_type
	 * @param use_pos 是否使用POS机
	 * @param pms__pay_id 首易信支付ID
	 * @return
	 * @throws Exception
	 */
	public OrderEditResult editPayOrderBySec(String user_token, String orders,
			int pay_type,int use_pos,String pms__pay_id)
			throws Exception {
		OrderAPI api = new OrderAPI(context);
		OrderEditResult oedit = new OrderEditResult();
		OrderEditPayParam param = new OrderEditPayParam();
		// Differs from editPayOrderByFail in the service name, the API method editPayOrderSec, and
		// in sending no field list. The empty-result-on-rejection rule is the same.
		param.setService("mobile.order.payType.update");
		param.setUser_token(user_token);
		param.setPay_type(pay_type);
		param.setOrders(orders);
		param.setUse_pos(use_pos);
		param.setPmsPayId(pms__pay_id);
		jsonData = api.editPayOrderSec(param);
		MyLog.debug(getClass(),"editPayOrder = " + jsonData);
		if (this.validateMessage(jsonData)) {
			oedit = JsonUtils.parseJson2Obj(jsonData, OrderEditResult.class);
		}
		return oedit;
	}
	
	/**
	 * 支付方式修改成货到付款
	 * @param user_token
	 * @param orders
	 * @param pay_type
	 * @param use_pos
	 * @return
	 * @throws Exception
	 */
	public OrderEditResult editOrderByCOD(String user_token, String orders,
			int pay_type,int use_pos) throws Exception {
		OrderAPI api = new OrderAPI(context);
		OrderEditResult oedit = new OrderEditResult();
		OrderEditPayParam param = new OrderEditPayParam();
		// Shares the editPayOrder API call with editPayOrderByFail but uses the editOrder service
		// and sends no pms pay id.
		param.setService("jalsalia.user.order.editOrder");
		param.setFields("code,msg");
		param.setUser_token(user_token);
		param.setPay_type(pay_type);
		param.setOrders(orders);
		param.setUse_pos(use_pos);
		jsonData = api.editPayOrder(param);
		MyLog.debug(getClass(),"editOrderByCOD = " + jsonData);
		if (this.validateMessage(jsonData)) {
			oedit = JsonUtils.parseJson2Obj(jsonData, OrderEditResult.class);
		}
		return oedit;
	}
	
	
	/**
	 * 取得合并订单列表
	 * @param user_token
	 * @param order_sn
	 * @param aigo
	 * @return
	 * @throws Exception
	 */
	public OrderMergeListResult getMergeList(String user_token, String order_sn,
			String aigo) throws Exception {
		OrderAPI api = new OrderAPI(context);

		// Defaults to an empty OrderMergeListResult, so a rejected response yields that object,
		// not null.
		OrderMergeListResult ooResult = new OrderMergeListResult();
		OrderMergeParam param = new OrderMergeParam();
		param.setService("mobile.user.orders.getMergeList");
		param.setUser_token(user_token);
		param.setOrder_sn(order_sn);
		param.setAigo(aigo);
		jsonData = api.getMergeList(param);
		MyLog.debug(getClass(),"getMergeList = " + jsonData );
		if (this.validateMessage(jsonData)) {
			ooResult = JsonUtils.parseJson2Obj(jsonData,
					OrderMergeListResult.class);
		} 
		return ooResult;
	}
	
	/**
	 * 合并订单
	 * @param user_token
	 * @param order_sn
	 * @param merge_orders
	 * @param use_pos
	 * @return
	 * @throws Exception
	 */
	public OrderMergeResult mergeOrders(String user_token, String order_sn,
			String merge_orders,int use_pos) throws Exception {
		OrderAPI api = new OrderAPI(context);
		// Stays null when validation fails, unlike getMergeList which returns an empty object.
		OrderMergeResult omResult = null;
		OrderMergeParam param = new OrderMergeParam();
		param.setService("mobile.user.order.merge");
		param.setFields(OrderMergeResult.class);
		param.setUser_token(user_token);
		param.setOrder_sn(order_sn);
		param.setMerge_orders(merge_orders);
		// use_pos is sent as a string and only when nonzero, so 0 leaves it unset on the request.
		if(use_pos!=0)
		param.setUse_pos(String.valueOf(use_pos));
		// Reads the response into a local instead of the shared jsonData field.
		String mergeJson = api.mergeOrders(param);
		MyLog.debug(getClass(),"mergeOrders = " + mergeJson );
		if (this.validateMessage(mergeJson)) {
			omResult = JsonUtils.parseJson2Obj(mergeJson,
					OrderMergeResult.class);
		} 
		return omResult;
	}
	
	/**
	 * 根据订单状态返回订单状态文本
	 * @param key
	 * @param statusName
	 * @return
	 */
	public static String getOrderStatus(int key, String statusName) {
		// Static mapping with no request. Keys 0 and 97 replace statusName with fixed text, and
		// any other key returns statusName unchanged, or "" if it is null. For example, (5, null)
		// gives "" and (5, "x") gives "x".
		String text = statusName;
		switch (key) {
		case 0:
			text = "未支付订单";
			break;
		case 97:
			text = "订单已取消";
			break;
		default:
			if (text == null) {
				text = "";
			}
			break;
		}
		return text;
	}


}
