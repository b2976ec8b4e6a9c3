/*
 * Holds the app start-up reply as public fields with no accessors: server time, a list of
 * announcements, warehouse info, the start-up image, an ad polling interval and a block of
 * configuration switches.
 */
package com.jalsalia.sdk.middleware.model;

import java.util.ArrayList;

public class AppStartInfoResult  extends BaseResult {

	public String serverTime;// 服务器时间
	public ArrayList<announcements> announcements;
	public Warehouses warehouseInfos;
	public StartUpImage startUpImage;
	public String adRate;// 启动页广播的轮询间隔

	public StartUpConf startUpConf;

	/**
	 * The lower-case class name is shared with the list field above; like the other nested types
	 * here, it is a non-static inner class.
	 */
	public class announcements {
		public int code;
		public String msg;
	}
	
	/**
	 * 配置信息、接口返回数据的配置在这里
	 *
	 */
	public class StartUpConf{
		public String push_time; //新消息提醒间隔(秒)
		public String cart_url; //购物车url
		public String gift_url; //超值礼品url
		public String gift_switch; //超值礼品开关
		public String isShop; //可以支持实体店, 开关
		public String view_switch ;  //浏览开关,0 表示不允许开启浏览，1表示允许开启浏览
		public String favourable_switch ; //favourable开关，0表示不开启，1表示开启
		public String view_time ; //浏览时间，如20s
		/**
		 * This switch, along with log_switch, sales_switch and size_switch, starts with a fixed
		 * string, so it keeps that value when nothing assigns it; the other switches start as
		 * null.
		 */
		public String liuyan_switch = "1"; //手机留言开关
		public String log_switch = "0"; //客户端日志发送开关
		public long log_send_time; //客户端日志发送时间（单位:毫秒）
		public int log_send_way; //客户端日志发送方式，0:客户端realtime(实时发送),1:客户端main(和apaq同时发送),2:apaq(跟apaq一块发送)
		public String sales_switch = "1";//销量开关
		public String size_switch = "1";//尺码开关
	}

	public class StartUpImage {
		public String image;
		public String endTime;
		public String startTime;
		public String version;
	}

	public class Warehouses {
		public int version;
		public String androidUrl;
	}

}
