/*
 * Detects the app going to the background or foreground and records a matching event through
 * CpEvent, using the event names set by setFrontBackKey. There are two independent trackers: a
 * four-state machine driven by wake(Context) and back(Context), and a counter driven by
 * wake(Activity, Context) and back(Activity, Context). Each wake event gets a fresh tag id and the
 * next back event reuses it, so a foreground spell and its end share one id.
 */
package com.jalsalia.sdk.viplog;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.jalsalia.sdk.util.SdkConfig;

public class CpFrontBack {

	/**
	 * The real states mark transitions that were reported; the fake states absorb extra calls that
	 * produce no event.
	 */
	private enum FBstatus {
		fakeFront, fakeBack, realFront, realBack
	}

	private FBstatus last_status = null;

	private static final String TAG_ID = "tag_id";

	private String active_switching_back;

	private String active_backstage_wake;

	private static CpFrontBack self;

	private static String current_page;

	private static String tagId = "";

	private CpFrontBack() {

	}

	public static CpFrontBack self() {
		if (self == null) {
			self = new CpFrontBack();
		}
		return self;
	}

	/**
	 * 不需要画页面的状态值打点
	 * 切后台、后台跳转前台
	 * 
	 * @param active_switching_back
	 * @param active_backstage_wake
	 */
	public static void setFrontBackKey(String active_switching_back,
		String active_backstage_wake) {
		self().active_switching_back = active_switching_back;
		self().active_backstage_wake = active_backstage_wake;
	}

	/**
	 * The first call reports a wake, and so does a call after realBack. After realFront or
	 * fakeBack the state only moves to fakeFront with no event, and fakeFront stays as it is.
	 */
	public static void wake(Context context) {
		FBstatus last_status = self().last_status;
		if (last_status != null) {
			switch (last_status) {
			case realBack:
				trigWake();
				last_status = FBstatus.realFront;
				break;
			case realFront:
			case fakeBack:
				last_status = FBstatus.fakeFront;
				break;
			}
		} else {
			/**
			 * 第一次启动应用时也要触发
			 */
			trigWake();
			last_status = FBstatus.realFront;
		}
		self().last_status = last_status;
	}

	/**
	 * From fakeFront the state moves to fakeBack silently; from realFront or fakeBack a back is
	 * reported and the state becomes realBack. realBack, or no state yet, is left unchanged. For
	 * example, wake, wake, back, back gives one wake event, then fakeFront, fakeBack and one back
	 * event.
	 */
	public static void back(Context context) {
		FBstatus last_status = self().last_status;
		if (last_status != null) {
			switch (last_status) {
			case fakeFront:
				last_status = FBstatus.fakeBack;
				break;
			case realFront:
			case fakeBack:
				trigBack();
				last_status = FBstatus.realBack;
				break;
			}
		}
		self().last_status = last_status;
	}

	public static void wake(Activity parent, Context context) {
		Log.d("CpFrontBack", "wake parent:" + parent);
		// Only calls with a null parent change the counter.
		if (parent == null) {
			wake();
		}
	}

	public static void back(Activity parent, Context context) {
		Log.d("CpFrontBack", "back parent:" + parent);
		if (parent == null) {
			back();
		}
	}

	public static boolean isWake = false;
	public static int num = 0;

	/**
	 * Overwrites the awake flag and the counter directly.
	 */
	public static void uglySet(boolean b, int n) {
		CpFrontBack.isWake = b;
		CpFrontBack.num = n;
	}
	
	public static boolean isAwake(){
		return isWake;
	}

	/**
	 * The counter rises on each wake, but an event fires only on the move into awake, such as the
	 * counter going from 0 to 1.
	 */
	private static void wake() {
		num++;
		if (!isWake && num > 0) {
			isWake = true;
			trigWake();
		}
	}

	/**
	 * A back event fires only when the counter returns to exactly 0 while awake.
	 */
	private static void back() {
		num--;
		if (isWake && num == 0) {
			isWake = false;
			trigBack();
		}
	}

	private static void updateTag() {
		// The tag has the form mid_appName_millis, built from SdkConfig values.
		StringBuilder builder = new StringBuilder().append(SdkConfig.self()
			.getMid()).append("_")
			.append(SdkConfig.self().getAppName())
			.append("_")
			.append(System.currentTimeMillis());
		tagId = builder.toString();
	}

	/**
	 * 切后台
	 */
	private static void trigBack() {
		Log.d("CpFrontBack", "trigBack");
		CpEvent.trigWithJsonKeyValuePair(self().active_switching_back, TAG_ID,
			tagId);
	}

	/**
	 * 后台唤起
	 */
	private static void trigWake() {
		Log.d("CpFrontBack", "trigWake");
		updateTag();
		CpEvent.trigWithJsonKeyValuePair(self().active_backstage_wake, TAG_ID,
			tagId);
	}
}
