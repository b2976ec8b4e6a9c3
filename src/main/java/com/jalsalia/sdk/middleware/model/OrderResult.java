package com.jalsalia.sdk.middleware.model;

/**
 * 订单
 */
public class OrderResult {

	public String order_sn;
	public String money;
	public String order_type;
	public String order_type_name;
	public int order_status;
	public String order_status_name;
	public String add_time;
	public String pay_type;
	public String pay_type_name;
	public String aigo;
	public String country_id;
	public String image;
	public String channel;
	public String can_merge;
	public String area_id;
	public String address;
	public String mobile;
	public String buyer;
	public String transport_day;
	public java.util.ArrayList<OrderGoods> goods;
	public OrderOverViewResult overview;

	public static class OrderGoods {
		public String product_id;
		public String product_name;
		public String sku_id;
		public int num;
		public String jalsalia_price;
	}
}
