package cn.lorreren.android;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import cn.lorreren.android.gather.AppInfoGatherer;
import cn.lorreren.android.gather.BaseInfoGatherer;
import cn.lorreren.android.gather.BatteryReceiver;
import cn.lorreren.android.gather.ConfigInfoGatherer;
import cn.lorreren.android.gather.DeviceInfoHolder;
import cn.lorreren.android.gather.PhoneStateGatherer;
import cn.lorreren.android.util.LogUtils;

import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 设备指纹 SDK 入口：开始一个会话，注册电量广播，在后台运行五个采集器并上传到 Config.url.
 */
public final class FMAgent {
	private static Context context;
	private static String sessionId = "";

	/**
	 * 开始新会话并在后台采集上传，立即返回.
	 */
	public static synchronized void init(Context ctx) {
		context = ctx.getApplicationContext();
		sessionId = UUID.randomUUID().toString().replace("-", "");
		ConfigInfoGatherer.finished = PhoneStateGatherer.finished = DeviceInfoHolder.finished = false;
		BaseInfoGatherer.finished = AppInfoGatherer.finished = false;

		unregisterBatteryReceiver();
		AppInfoGatherer.registered = false;
		AppInfoGatherer.instance = new BatteryReceiver();
		context.registerReceiver(AppInfoGatherer.instance, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

		final ExecutorService pool = Executors.newFixedThreadPool(5);
		final Context appContext = context;
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					pool.invokeAll(Arrays.<Callable<Object>>asList(new ConfigInfoGatherer(appContext),
							new PhoneStateGatherer(appContext), new DeviceInfoHolder(appContext),
							new BaseInfoGatherer(appContext), new AppInfoGatherer(appContext)));
				} catch (InterruptedException e) {
					LogUtils.log("FMAgent", "采集被中断");
				} finally {
					pool.shutdown();
				}
			}
		}).start();
	}

	public static String getSessionId() {
		return sessionId;
	}

	/** 五个采集器都已结束（成功与否见各自的标志） */
	public static boolean isFinished() {
		return ConfigInfoGatherer.finished && PhoneStateGatherer.finished && DeviceInfoHolder.finished
				&& BaseInfoGatherer.finished && AppInfoGatherer.finished;
	}

	/** 五个采集器都上传成功 */
	public static boolean isUploaded() {
		return ConfigInfoGatherer.succeeded && PhoneStateGatherer.succeeded && DeviceInfoHolder.succeeded
				&& BaseInfoGatherer.succeeded && AppInfoGatherer.succeeded;
	}

	public static synchronized void unregisterBatteryReceiver() {
		if (AppInfoGatherer.instance != null) {
			try {
				context.unregisterReceiver(AppInfoGatherer.instance);
			} catch (IllegalArgumentException e) {
				LogUtils.log("FMAgent", "电量广播未注册");
			}
			AppInfoGatherer.instance = null;
		}
	}
}
