package cn.lorreren.android.gather;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BatteryManager;

import cn.lorreren.android.util.PrefsUtils;

/**
 * 接收 ACTION_BATTERY_CHANGED：把电池状态和电量写入 SDK 的 prefs，再在后台检查电量统计是否可用.
 */
public final class BatteryReceiver extends BroadcastReceiver {
	/** BatteryManager.BATTERY_STATUS_* 的名称 */
	private static final String[] STATUS = { "", "unknown", "charging", "discharging", "not charging", "full" };

	Context context;
	SharedPreferences.Editor editor;

	@Override
	public void onReceive(Context context, Intent intent) {
		this.context = context.getApplicationContext();
		int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
		int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
		int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
		editor = PrefsUtils.getSdkPrefs(context).edit();
		editor.putString("BatteyStatus", status > 0 && status < STATUS.length ? STATUS[status] : STATUS[1]);
		editor.putInt("BatteyLevel", scale > 0 ? level * 100 / scale : level);
		editor.commit();
		new Thread(new BatteryTask(this)).start();
	}
}
