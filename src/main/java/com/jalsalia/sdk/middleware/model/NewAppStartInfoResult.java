/*
 * Holds app start-up data: server time, an on-the-road tip, warehouse info, a menu tree and a
 * StartUpConf of feature switches. Every nested type is a non-static inner class, so each needs an
 * enclosing NewAppStartInfoResult to be created. Values are public fields with no logic.
 */
package com.jalsalia.sdk.middleware.model;

import java.io.Serializable;
import java.util.ArrayList;

public class NewAppStartInfoResult extends BaseResult
{
	/**
	 * serverTime is a String, so callers parse it themselves.
	 */
	public String serverTime;
	public String on_the_road_tip;
	public Warehouses warehouseInfos;
	public ArrayList<AppMenu> menus;
	public StartUpConf startUpConf;
	
	public class Warehouses{
		public int id;
        public String url;
        public int version;
	}
	
	public class IntegralExchangeEntrance{
		public String APP;
	}
	
	public class StartUpConf{
	        /**
	         * Most switches are Strings compared by text such as "1" or "0". Several get a default
	         * at construction, which they keep only if the value is not overwritten.
	         */
	        public String isShop;    //开关，店头购物商品列表切换
	        public String integral_switch = "1";//静默升级
	        public String liuyan_switch = "1";    //	是否开启留言
	        public String log_switch = "0";//是否开启日志上传
	        public long log_send_time; //大于0才开启日志 多少天以前的日志
	        public int log_send_way; //1直接发送  2 每天不同手机 随机发送范围在0到指定的数字
	        public String sales_switch = "1";//是否开启疑似含大量促销活动推荐组套 1开启 0关闭
	        public String size_switch = "1";//是否开启详情页图标尺寸1,开启 0 不开启
	        public String tip_warehouse = "0";//详情页到货提醒开启与否，0不显示，1显示
	        public String cart_url; //购物车提示链接
	        public String gift_url;//礼品卡跳转链接
	        public String gift_switch;//0 开启 1不开启
	        public String favourable_switch;//节日优惠跳转 0开启 1不开启
	        /**
	         * Stays 10 when nothing assigns this field after construction.
	         */
	        public int product_leaving_conf = 10;//商品剩余提示数量
	        public String sso_weixin_switch;//是否使用微信分享 0使用 1不使用
	        public String view_switch;//是否弹出评价就有好礼框1代表弹出 0代表不会弹出
	        public String view_time;//查看流程 在下单后多少天内能评论
	        public String store_brand_switch = "1"; //品牌墙
	        public String store_products_switch = "1"; //品牌墙详细
	        public String heat_brand_switch = "1"; //热门品牌
	        public String heat_products_switch = "1"; //热门品牌 详细
	        public String push_time;
	        public IntegralExchangeEntrance integral_exchange_entrance;
	}
	
	/**
	 * Menus nest only one level: AppMenu lists AppChildMenu entries, which have the same fields
	 * but no child list.
	 */
	public class AppMenu {
		public int id;
		public String name;
		public int parentId;
		public String typeId;
		public String typeValue;
        public int sort;
        public String defaultPcitureUrl;
        public String changePictureUrl;
        public String textSize;
        public String textColor;
        public ArrayList<AppChildMenu> childrenMenu;
	}
	
	/**
	 * The only nested type here declared Serializable.
	 */
	public class AppChildMenu implements Serializable{
		public int id;
        public String name;
        public int parentId;
        public String typeId;
        public String typeValue;
        public int sort;
        public String defaultPcitureUrl;
        public String changePictureUrl;
        public String textSize;
        public String textColor;
	}
}
