package cn.lorreren.android.gather;

import android.telephony.CellLocation;
import android.telephony.TelephonyManager;

import cn.lorreren.android.config.Config;
import cn.lorreren.android.model.CellInfo;
import cn.lorreren.android.model.PhoneInfo;
import cn.lorreren.android.device.DeviceInfoGetter;
import cn.lorreren.android.device.DeviceUtil;
import cn.lorreren.android.device.SimInfoGetter;
import cn.lorreren.android.util.AndroidUtils;
import cn.lorreren.android.util.LogUtils;
import cn.lorreren.android.util.StringUtil;

import java.util.Map;

final class GatherTask implements Runnable {
	private PhoneStateGatherer gatherer;

	GatherTask(PhoneStateGatherer gatherer) {
		this.gatherer = gatherer;
	}

	@Override
	public void run() {
		try {
			// 获取手机代理信息
			String proxy = DeviceUtil.getProxyInfo(gatherer.context);
			PhoneStateGatherer.phoneInfo.setProxy(proxy);

			final String emulatorIndexes = DeviceInfoGetter
					.getEmulatorPackageIndexes(gatherer.context);
			PhoneStateGatherer.phoneInfo.setEmulatorIndexes(emulatorIndexes);

			Map<String, String> simInfo = SimInfoGetter
					.getSimInfo(gatherer.context);
			if (simInfo.isEmpty()
					|| "1".equals(simInfo.get("phoneCount"))) {
				if (AndroidUtils.hasPermission(gatherer.context,
						"android.permission.READ_PHONE_STATE")) {
					String networkType = PhoneInfo.NETWORK_TYPES[gatherer.telephony
							.getNetworkType()];
					PhoneStateGatherer.phoneInfo.setNetworkType(networkType);

					String subscriberId = gatherer.telephony.getSubscriberId();
					PhoneStateGatherer.phoneInfo
							.setSubscriberId(subscriberId);

					String line1Number = gatherer.telephony.getLine1Number();
					PhoneStateGatherer.phoneInfo.setLine1Number(line1Number);

					String deviceId = gatherer.telephony.getDeviceId();
					PhoneStateGatherer.phoneInfo.setDeviceId(deviceId);

					String voiceMailNumber = gatherer.telephony
							.getVoiceMailNumber();
					PhoneStateGatherer.phoneInfo
							.setVoiceMailNumber(voiceMailNumber);

					String simSerialNumber = gatherer.telephony
							.getSimSerialNumber();
					PhoneStateGatherer.phoneInfo
							.setSimSerialNumber(simSerialNumber);
				}

				// 国家iso 区号
				String networkCountryIso = gatherer.telephony
						.getNetworkCountryIso();
				PhoneStateGatherer.phoneInfo
						.setNetworkCountryIso(networkCountryIso);

				// 运营商名称
				String networkOperatorName = gatherer.telephony
						.getNetworkOperatorName();
				PhoneStateGatherer.phoneInfo
						.setNetworkOperatorName(networkOperatorName);

				// 平台信息：加入mcc和mnc
				String networkOperator = gatherer.telephony
						.getNetworkOperator();

				String mcc = "", mnc = "";
				if (networkOperator != null && networkOperator.length() >= 5) {
					mcc = networkOperator.substring(0, 3);
					mnc = networkOperator.substring(3, 5);
				}

				PhoneStateGatherer.phoneInfo.setMcc(mcc);
				PhoneStateGatherer.phoneInfo.setMnc(mnc);

				// sim运营商名称
				String simOperatorName = "";
				if (gatherer.telephony.getSimState() == TelephonyManager.SIM_STATE_READY) {
					simOperatorName = gatherer.telephony.getSimOperatorName();
				}
				PhoneStateGatherer.phoneInfo
						.setSimOperatorName(simOperatorName);

				// 获取当前位置信息
				if ((Config.locationMode == 0)
						&& ((AndroidUtils.hasPermission(gatherer.context,
								"android.permission.ACCESS_COARSE_LOCATION")) || (AndroidUtils
								.hasPermission(gatherer.context,
										"android.permission.ACCESS_FINE_LOCATION")))) {
					String cellLocation = "";
					try {
						CellLocation location = gatherer.telephony
								.getCellLocation();
						if (location != null) {
							cellLocation = location.toString();
						}
						PhoneStateGatherer.phoneInfo
								.setCellLocation(cellLocation);
					} catch (Exception e) {
						LogUtils.log(PhoneStateGatherer.TAG, "");
						if (LogUtils.debug) {
							e.printStackTrace();
						}
					}
				}
			} else {
				String[] keys = SimInfoGetter.keys;
				PhoneStateGatherer.phoneInfo.setSubscriberId(simInfo
						.get(keys[1]));

				// SIM卡号——电话号码（不一定有）
				PhoneStateGatherer.phoneInfo.setLine1Number(simInfo
						.get(keys[2]));

				// IMEI
				PhoneStateGatherer.phoneInfo.setDeviceId(simInfo.get(keys[3]));

				PhoneStateGatherer.phoneInfo.setVoiceMailNumber(simInfo
						.get(keys[4]));

				// SIM 串号ICCID
				PhoneStateGatherer.phoneInfo
						.setSimSerialNumber(simInfo.get(keys[5]));

				// 国家iso和运营商名称
				PhoneStateGatherer.phoneInfo.setNetworkCountryIso(simInfo
						.get(keys[6]));
				PhoneStateGatherer.phoneInfo.setNetworkOperatorName(simInfo
						.get(keys[7]));

				// MCC MNC
				String phoneCount = simInfo.get("phoneCount");
				int mCount = Integer.valueOf(phoneCount);
				String networkOperators = simInfo.get(keys[8]);
				String[] operators = networkOperators.split(",");
				String mcc = "";
				String mnc = "";
				for (int i = 0; i < mCount && i < operators.length; i++) {
					if (operators == null) {
						break;
					}

					if (operators[i].length() >= 5) {
						mcc += operators[i].substring(0, 3) + ",";
						mnc += operators[i].substring(3, 5) + ",";
					}
				}
				PhoneStateGatherer.phoneInfo.setMcc(StringUtil.isEmpty(mcc) ? ""
						: mcc.substring(0, mcc.length() - 1));
				PhoneStateGatherer.phoneInfo.setMnc(StringUtil.isEmpty(mnc) ? ""
						: mnc.substring(0, mnc.length() - 1));

				// sim运营商名称
				PhoneStateGatherer.phoneInfo.setSimOperatorName(simInfo
						.get(keys[9]));

				// Location
				PhoneStateGatherer.phoneInfo.setCellLocation(simInfo
						.get(keys[10]));
			}

			if (AndroidUtils.hasPermission(gatherer.context,
					"android.permission.READ_PHONE_STATE")) {
				// IMEI/MEID SV
				String deviceSoftwareVersion = gatherer.telephony
						.getDeviceSoftwareVersion();
				PhoneStateGatherer.phoneInfo
						.setDeviceSoftwareVersion(deviceSoftwareVersion);
			}

			// 设备的类型
			int phoneType = gatherer.telephony.getPhoneType();

			PhoneStateGatherer.phoneInfo.setPhoneType(phoneType);

			// 获取附近基站信息
			CellInfo[] cellInfos = DeviceInfoGetter.getNeighboringCells(
					gatherer.context, gatherer.telephony);

			PhoneStateGatherer.phoneInfo.setCellInfos(cellInfos);

			// 获取屏幕亮度
			String screenBrightness = DeviceUtil
					.getScreenBrightness(gatherer.context);
			PhoneStateGatherer.phoneInfo.setScreenBrightness(screenBrightness);
		} catch (Exception e) {
			LogUtils.log(PhoneStateGatherer.TAG, "");// 当采集遇阻时结束
			if (LogUtils.debug) {
				e.printStackTrace();
			}
		} finally {
			gatherer.gatherDone = true;
		}
	}
}
