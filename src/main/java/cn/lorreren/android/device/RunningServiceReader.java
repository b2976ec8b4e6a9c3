package cn.lorreren.android.device;

import android.app.ActivityManager;
import android.content.Context;

import cn.lorreren.android.util.LogUtils;

/** 正在运行的服务（包名/类名，逗号分隔） */
public final class RunningServiceReader {
	private Context context;

	public RunningServiceReader(Context context) {
		this.context = context;
	}

	public String read() {
		StringBuilder sb = new StringBuilder();
		try {
			ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			for (ActivityManager.RunningServiceInfo info : am.getRunningServices(100)) {
				if (sb.length() > 0) {
					sb.append(",");
				}
				sb.append(info.service.flattenToShortString());
			}
		} catch (Exception e) {
			LogUtils.log("RunningServiceReader", "运行服务获取异常！");
		}
		return sb.toString();
	}
}
