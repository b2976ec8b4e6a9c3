package cn.lorreren.android.device;

import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import cn.lorreren.android.util.AndroidUtils;
import cn.lorreren.android.util.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 多卡手机各 SIM 卡的信息；单卡时为空.
 */
public final class SimInfoGetter {
	/** 结果的键，每个值为各卡的值以逗号连接 */
	public static String[] keys = { "phoneCount", "subscriberId", "line1Number", "deviceId", "voiceMailNumber",
			"simSerialNumber", "networkCountryIso", "networkOperatorName", "networkOperator", "simOperatorName",
			"cellLocation" };

	public static Map<String, String> getSimInfo(Context context) {
		Map<String, String> info = new HashMap<String, String>();
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			if (!AndroidUtils.isSdkAtLeast(Build.VERSION_CODES.N) || tm.getPhoneCount() < 2
					|| !AndroidUtils.hasPermission(context, "android.permission.READ_PHONE_STATE")) {
				return info;
			}
			List<SubscriptionInfo> subs = SubscriptionManager.from(context).getActiveSubscriptionInfoList();
			if (subs == null || subs.isEmpty()) {
				return info;
			}
			String[] values = new String[keys.length];
			for (SubscriptionInfo sub : subs) {
				TelephonyManager slot = tm.createForSubscriptionId(sub.getSubscriptionId());
				String[] v = { null, slot.getSubscriberId(), slot.getLine1Number(), slot.getImei(),
						slot.getVoiceMailNumber(), slot.getSimSerialNumber(), slot.getNetworkCountryIso(),
						slot.getNetworkOperatorName(), slot.getNetworkOperator(), slot.getSimOperatorName(),
						String.valueOf(slot.getCellLocation()) };
				for (int i = 1; i < keys.length; i++) {
					values[i] = values[i] == null ? v[i] : values[i] + "," + v[i];
				}
			}
			for (int i = 1; i < keys.length; i++) {
				info.put(keys[i], values[i]);
			}
			info.put("phoneCount", String.valueOf(subs.size()));
		} catch (Exception e) {
			LogUtils.log("SimInfoGetter", "多卡信息获取异常！");
			info.clear();
		}
		return info;
	}
}
