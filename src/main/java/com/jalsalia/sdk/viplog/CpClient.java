/*
 * Records an app start. build gathers launch time, screen size, network type, SIM carrier, current
 * APN, location and ids into an LClientParam, and buildAutoMonitor copies it into a ClientMonitor;
 * both records go to DataStrategy. One lazily created instance holds the launch mode and the
 * sub-app name, so startFrom and AppName must run before summit to take effect. summit also keeps
 * a per-month start counter in LogConfig storage.
 */
package com.jalsalia.sdk.viplog;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;

import com.jalsalia.sdk.viplog.mechanism.DataStrategy;
import com.jalsalia.sdk.viplog.param.LClientParam;
import com.jalsalia.sdk.viplog.param.auto.ClientMonitor;

import java.util.Calendar;

/**
 * App进入打点(活动启动、通知启动)
 * po:ClientMonitor
 */
public class CpClient {
	/**
	 * Launch-mode codes for startFrom; the start_from field defaults to normal start.
	 */
	public static final String FROM_NORMAL = "0";// 正常启动
	public static final String FROM_NOTIFY = "1";// 推送通知
	public static final String FROM_ALIPAY = "2";// 支付宝
	private static CpClient client;
	private String start_from = FROM_NORMAL;
	private String app_name;

	private static CpClient getIns() {
		if (client == null)
			client = new CpClient();
		return client;
	}

	/**
	 * 指定app启动方式：正常启动、通知启动等
	 * 如果不执行，默认值=正常启动
	 * @param mode
	 */
	public static void startFrom(String mode) {
		getIns().start_from = mode;
	}

	/**
	 * 业务代码中标识出是哪个子应用
	 * @param name
	 */
	public static void AppName(String name) {
		getIns().app_name = name;
	}

	/**
	 * 上报应用第一个执行到达代码的打点
	 * 
	 * @param TopActivity
	 */
	public static void summit(Activity TopActivity) {
		CpClient client = getIns();
		LClientParam param = client.build(TopActivity);

		Calendar calendar = Calendar.getInstance();
		// app_create_time is the adjusted millisecond string built by build, so it parses back to
		// a long here.
		calendar.setTimeInMillis(Long.valueOf(param.app_create_time));
		// Year-month key; Calendar.MONTH is zero-based, so January gives month 0.
		String ym = calendar.get(Calendar.YEAR) + "-"
			+ calendar.get(Calendar.MONTH);
		String ym_other = LogConfig.getValueByKey(TopActivity,
			"log_month", String.class);
		// When the stored month key differs, the start, page and activity counters restart from 0
		// and the new key is saved, so the counts are per calendar month.
		if (!ym.equals(ym_other)) {
			LogConfig.addConfigInfo(TopActivity, "start_time", 0L);
			LogConfig.addConfigInfo(TopActivity, "page_time", 0L);
			LogConfig.addConfigInfo(TopActivity, "activity_time", 0L);
			LogConfig.addConfigInfo(TopActivity, "log_month", ym);
		}

		// The counter goes up once per start; for example, right after a reset it reads 0 and 1 is
		// stored.
		long start_log_times = LogConfig.getValueByKey(TopActivity,
			"start_time", Long.class);
		start_log_times = start_log_times + 1;
		LogConfig.addConfigInfo(TopActivity, "start_time", start_log_times);
		// Both the full client record and its monitor copy are recorded.
		DataStrategy.Record(param);
		DataStrategy.Record(client.buildAutoMonitor(param));
	}

	private static String formalValue(String s) {
		if (s == null || s.length() <= 0) {
			return null;
		}
		return s;
	}

	/**
	 * 清除过期的VIPRUID
	 * 
	 * @param context
	 */
	public static void validateVipRuid(Context context) {
		// Drops the stored vipruid and zeroes its expiry once the adjusted current time passes the
		// stored expiry; a null vipruid leaves storage untouched.
		String vipruid = LogConfig.getValueByKey(context, "vipruid",
			String.class);
		long currentTimeMillis = System.currentTimeMillis()
			+ LogConfig.self().getTime_deviation();
		long vipruid_expire_time = LogConfig.getValueByKey(context,
			"vipruid_expire_time", Long.class);
		if (vipruid != null
			&& currentTimeMillis > vipruid_expire_time) {
			LogConfig.addConfigInfo(context, "vipruid", (String) null);
			LogConfig.addConfigInfo(context, "vipruid_expire_time", 0L);
		}
	}

	/**
	 * Copies the launch fields into the monitor under its own names (app_source becomes
	 * app_channel, source_channel becomes network, campain_id becomes campaign_id). It then reads
	 * user, login, province and IP fresh from LogConfig, and blank user fields become null.
	 */
	private ClientMonitor buildAutoMonitor(LClientParam param) {
		ClientMonitor monitor = new ClientMonitor();
		monitor.session_id = param.session_id;
		monitor.mid = param.mid;
		monitor.startup_time = param.app_create_time;
		monitor.startup_method = param.start_from;
		monitor.app_name = param.app_name;
		monitor.app_version = param.app_version;
		monitor.app_channel = param.app_source;
		monitor.campaign_id = param.campain_id;
		monitor.os = param.opsystem;
		monitor.os_version = param.opsystem_version;
		monitor.model = param.phone_model;
		monitor.resolution = param.screen_resolution;
		monitor.latitude = param.latitude;
		monitor.longitude = param.longitude;
		monitor.warehouse = param.warehouse;
		monitor.service_provider = param.service_providers;
		monitor.network = param.source_channel;

		monitor.user_id = formalValue(LogConfig.self().user_id);
		monitor.login_name = formalValue(LogConfig.self().login_name);
		monitor.province = formalValue(LogConfig.self().provinceID);
		monitor.ip = LogConfig.self().ipAddress;
		monitor.device_token = param.device_token;
		return monitor;
	}

	/*
	 * 收集启动参数：网络类型、运营商(TelephonyManager)、当前apn
	 * (/telephony/carriers 中 current = 1 的记录)等
	 */
	private LClientParam build(Activity TopActivity) {
		LClientParam param = new LClientParam();
		// The launch time is wall-clock millis plus LogConfig's time deviation, the same
		// adjustment used for every timestamp in these classes.
		param.app_create_time = Long.toString(System.currentTimeMillis()
			+ LogConfig.self().getTime_deviation());
		param.app_name = app_name;
		param.app_version = LogConfig.self().getApp_version();
		param.screen_resolution = LogConfig.self().getScreenWidth(TopActivity)
			+ "*" + LogConfig.self().getScreenHeight(TopActivity);
		param.campain_id = LogConfig.self().getStandbyId();
		ConnectivityManager ConnectManager = (ConnectivityManager) TopActivity
			.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = ConnectManager.getActiveNetworkInfo();
		// No active network gives "unconnected"; otherwise Wi-Fi is "wifi" and every other type is
		// "wwan".
		param.source_channel = networkInfo != null ? networkInfo.getType() == ConnectivityManager.TYPE_WIFI ? "wifi"
			: "wwan"
			: "unconnected";

		TelephonyManager telephonyManager = (TelephonyManager) TopActivity
			.getSystemService(Context.TELEPHONY_SERVICE);
		String service_providers = null;
		String SimOperator = null;
		if (telephonyManager != null) {
			SimOperator = telephonyManager.getSimOperator();
			if (SimOperator != null) {
                // The carrier is chosen by a prefix of the SIM operator code; an unmatched code or
                // a missing TelephonyManager leaves it null.
                if (SimOperator.startsWith("46000") || SimOperator.startsWith("46002")) {
                    service_providers = "CMCC";  //中国移动 -
                } else if (SimOperator.startsWith("46001")) {
                    service_providers = "CUCC"; //中国联通 -
                } else if (SimOperator.startsWith("46003")) {
                    service_providers = "CTCC" ;//中国电信 -
                }
			}
		}
		Cursor query = null;
		try {
			// Reads the row of the carriers table marked current = 1. Any exception, including one
			// from a null cursor, is swallowed and leaves apn unset, and finally closes the cursor
			// whenever one was returned.
			query = TopActivity.getContentResolver().query(
				Uri.parse("content://telephony/carriers"), null,
				"current = ?", new String[] { "1" }, null);
			if (query.moveToFirst()) {
				param.apn = query.getString(query.getColumnIndex("apn"));
			}
		} catch (Exception e) {
		} finally {
			if (query != null) {
				query.close();
			}
		}
		param.service_providers = service_providers;
		param.location = formalValue(LogConfig.self().provinceID);// LOCATION
		param.session_id = LogConfig.self().session_id;

		// Coordinates come from LogConfig storage as strings and may be null.
		param.longitude = LogConfig.getValueByKey(TopActivity,
			"log_longitude", String.class);
		param.latitude = LogConfig.getValueByKey(TopActivity,
			"log_latitude", String.class);

		param.warehouse = LogConfig.self().getWarehouse();

		param.app_source = LogConfig.self().getYoumengID();

		param.mid = LogConfig.self().getMid();
		// device_token and imei both reuse the mid value.
		param.device_token = param.mid;
		param.imei = param.mid;

		param.vipruid = formalValue(LogConfig.self().getUserID());

		// The launch mode set by startFrom, or "0" when it was never set.
		param.start_from = start_from;
		return param;
	}

}
