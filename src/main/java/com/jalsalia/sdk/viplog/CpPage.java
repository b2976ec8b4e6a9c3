/*
 * Records page-load events. A CpPage collects property, parent, status and description through
 * static setters, and enter stamps the start time, then immediately builds and records the page
 * record. Each build joins the page object with LogConfig session values and saves the page id in
 * last_page_id, which CpEvent attaches to later events. Pages can be parked under caller tags with
 * hold and fetched back with retrieve, and recording removes the page from that registry.
 */
package com.jalsalia.sdk.viplog;

import android.text.TextUtils;

import com.jalsalia.sdk.viplog.mechanism.DataStrategy;
import com.jalsalia.sdk.viplog.param.LPageParam;

import java.util.HashMap;
import java.util.Map;

/**
 * 页面加载事件打点
 */
public class CpPage {
	/**
	 * Tag-to-page registry; each page keeps its own tag so release can remove it.
	 */
	private static Map<Object, CpPage> cp_holder = new HashMap<Object, CpPage>();
	
	protected String page;
	protected String start_time;
	protected String api_time;
	protected String leave_time;
	protected String parent;
	protected String property;
	protected boolean status;
	protected String status_description;
	private Object tag;

	public CpPage(String page) {
		this.page = page;
	}

	/**
	 * Resets status to true and clears the description and api time, so a reused page object
	 * starts fresh on each visit; property and parent carry over.
	 */
	public static void enter(CpPage cp) {
		if (cp != null) {
			cp.start_time = Long.toString(System.currentTimeMillis()
				+ LogConfig.self().getTime_deviation());
			cp.status = true;
			cp.status_description = null;
			cp.api_time = null;
			// push clears current_page, so current_page is set again only after the record is
			// sent.
			cp.push(cp);
			current_page = cp.page;
		}
	}

	public static void property(CpPage cp, Object property) {
		if (cp != null) {
			cp.property = String.valueOf(property);
		}
	}

	public static void status(CpPage cp, boolean status) {
		if (cp != null) {
			cp.status = status;
		}
	}

	/**
	 * 设置来源页面
	 * 
	 * @param cp
	 * @param parent
	 */
	public static void parent(CpPage cp, String parent) {
		if (cp != null) {
			cp.parent = parent;
		}
	}

	public static void describe(CpPage cp, Object status_description) {
		if (cp != null) {
			cp.status_description = String.valueOf(status_description);
		}
	}

	/**
	 * Stamps the time at which the page's data load completed.
	 */
	public static void complete(CpPage cp) {
		if (cp != null) {
			cp.api_time = Long.toString(System.currentTimeMillis()
				+ LogConfig.self().getTime_deviation());
		}
	}

	public static void leave(CpPage cp) {
	}

	private void push(CpPage cp) {
		if (cp != null) {
			// A page with a null name is not recorded and stays registered under its tag.
			current_page = null;
			LPageParam param = cp.build();
			if (param != null) {
				cp.release();
				summit(param);
			}
		}
	}
	
	public String getStart_time(){
		return start_time;
	}

	/**
	 * An older page held under the same tag is displaced and loses its tag, so its release cannot
	 * remove the new one.
	 */
	public static void hold(CpPage cp, Object tag) {
		CpPage cp_old = null;
		if (tag != null && cp != null) {
			cp_old = cp_holder.put(tag, cp);
			if (cp_old != null) {
				cp_old.tag = null;
			}
			cp.tag = tag;
		}
	}

	/**
	 * Unregisters the page held under each given non-null tag and returns the first one found, or
	 * null.
	 */
	public static CpPage retrieve(Object... objs) {
		CpPage cp_old = null;
		CpPage cp = null;
		if (objs != null && objs.length > 0) {
			for (int i = 0; i < objs.length; i++) {
				if (objs[i] != null) {
					cp = cp_holder.remove(objs[i]);
					if (cp != null) {
						cp.tag = null;
					} else {
						continue;
					}
					if (cp_old == null) {
						cp_old = cp;
					}
				}
			}
		}
		return cp_old;
	}

	private static void summit(LPageParam param) {
		DataStrategy.Record(param);
	}

	private static String formalValue(String s) {
		if (s == null || s.length() <= 0) {
			return null;
		}
		return s;
	}

	private void release() {
		if (tag != null) {
			cp_holder.remove(tag);
			tag = null;
		}
	}

	private LPageParam build() {
		LPageParam param = null;
		if (page != null) {
			param = new LPageParam();
			param.page = page;
			param.page_propety = formalValue(this.property);
			if (!TextUtils.isEmpty(parent)) {
				param.page_origin = parent;
				
			} else {
				// A missing or empty parent is sent as "" rather than null.
				param.page_origin = "";
			}
			param.page_start_time = this.start_time;
			// Page "home" with start time "1000" gives the id "home_1000"; a null start time gives
			// "home_null".
			param.page_id = page + "_" + this.start_time;
			last_page_id = param.page_id;
			param.status = this.status ? "1" : "0";
			param.status_descrit = formalValue(this.status_description);

			param.mid = LogConfig.self().getMid();
			param.vipruid = formalValue(LogConfig.self().getSessionUserName());
			param.app_name = LogConfig.self().getAppName();
			param.app_version = LogConfig.self().app_version;
			param.warehouse = LogConfig.self().getWarehouse();
			param.location = formalValue(LogConfig.self().provinceID);
			param.session_id = LogConfig.self().session_id;
		}
		return param;
	}
	
	
	/**
	 * Static, so one value is shared by all pages rather than kept per instance.
	 */
	public static String current_page;// 当前页面信息
	public static String last_page_id;//上一个页面的id，用来关联事件
}
