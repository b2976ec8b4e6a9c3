package cn.lorreren.android.config;

/**
 * SDK 设置.
 */
public final class Config {
	/** 设备数据采集服务器地址 */
	public static String url = "http://127.0.0.1:8610/fp/collect";
	/** 检测到调试器时退出进程 */
	public static boolean antiDebug = false;
	/** 0 = 采集周围 wifi 列表 */
	public static int wifiListSwitch = 0;
	/** 0 = 采集基站位置 */
	public static int locationMode = 0;
}
