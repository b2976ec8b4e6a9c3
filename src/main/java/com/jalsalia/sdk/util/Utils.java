package com.jalsalia.sdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

public class Utils {

	/**
	 * @return null 或空字符串时为 true
	 */
	public static boolean isNull(Object o) {
		return o == null || (o instanceof CharSequence && ((CharSequence) o).length() == 0);
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * 是否通过 wap 代理上网
	 */
	@SuppressWarnings("deprecation")
	public static boolean isWap() {
		return !isNull(Proxy.getDefaultHost());
	}

	public static int getScreenWidth(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.widthPixels;
	}

	public static int getScreenHeight(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.heightPixels;
	}

	/**
	 * @return wifi、2g、3g、4g 或 unknown
	 */
	public static String getNetWorkTypeDescription(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		if (info == null) {
			return "unknown";
		}
		if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return "wifi";
		}
		switch (info.getSubtype()) {
		case TelephonyManager.NETWORK_TYPE_GPRS:
		case TelephonyManager.NETWORK_TYPE_EDGE:
		case TelephonyManager.NETWORK_TYPE_CDMA:
			return "2g";
		case TelephonyManager.NETWORK_TYPE_LTE:
			return "4g";
		default:
			return "3g";
		}
	}

	/**
	 * 接口要求的 ip 参数(客户端取不到外网 ip, 用配置值)
	 */
	public static String getFakeIp() {
		return SdkConfig.self().getFakeIp();
	}

	/**
	 * 钱包支付密码的传输形式(MD5)
	 */
	public static String getParamPassword(String password) {
		return password == null ? null : Md5Util.makeMd5Sum(password.getBytes());
	}

	/**
	 * 相对地址的图片补上图片服务器前缀
	 */
	public static String getImageUrl(String url) {
		if (isNull(url) || url.startsWith("http")) {
			return url;
		}
		return SdkConfig.self().getImageUrlPrefix() + url;
	}
}
