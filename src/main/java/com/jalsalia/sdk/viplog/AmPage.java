/*
 * Builds one page-visit record from the given page data plus session, app and user values read
 * from LogConfig, and passes it to DataStrategy.Record; a null or empty page name records nothing.
 */
package com.jalsalia.sdk.viplog;

import com.jalsalia.sdk.viplog.mechanism.DataStrategy;
import com.jalsalia.sdk.viplog.param.auto.PageMonitor;

/**
 * APP系统掌控
 * 页面访问指标
 * po:PageMonitor
 */
public class AmPage {

	/**
	 * 上报page
	 * 
	 * @param page_name
	 *        页面名称
	 * @param page_start_time
	 *        进入页面时间
	 * @param page_param
	 *        页面访问参数
	 */
	public static void summit(String page_name, long page_start_time,
		String page_param) {
		if (page_name == null || page_name.length() <= 0) {
			return;
		}

		PageMonitor param = new PageMonitor();
		param.mid = LogConfig.self().getMid();
		param.session_id = LogConfig.self().session_id;
		param.page_start_time = Long.toString(page_start_time);
		param.page_name = page_name;
		// The page id joins the name and the start time, so page "home" entered at 1700 gets the
		// id "home_1700".
		param.page_id = param.page_name + "_" + param.page_start_time;
		param.page_param = page_param;
		param.app_name = LogConfig.self().getAppName();
		param.app_version = LogConfig.self().getApp_version();
		param.user_id = formalValue(LogConfig.self().user_id);
		param.login_name = formalValue(LogConfig.self().login_name);
		param.warehouse = LogConfig.self().getWarehouse();
		param.province = formalValue(LogConfig.self().provinceID);

		DataStrategy.Record(param);
	}

	/**
	 * Maps null or empty strings to null, so blank user fields are sent as absent rather than as
	 * "".
	 */
	private static String formalValue(String s) {
		if (s == null || s.length() <= 0) {
			return null;
		}
		return s;
	}
}
