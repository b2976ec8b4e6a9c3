package cn.lorreren.android.gather;

import android.content.Context;

final class StoragePathTask implements Runnable {
	private String settingsPath;
	private String sharePrefPath;
	private String internalPath;
	private String externalPath;
	private Context context;

	StoragePathTask(String settingsPath, Context context, String sharePrefPath, String internalPath, String externalPath) {
		this.settingsPath = settingsPath;
		this.sharePrefPath = sharePrefPath;
		this.internalPath = internalPath;
		this.externalPath = externalPath;
		this.context = context;
	}

	@Override
	public void run() {
		if (!DeviceIdGatherer.deviceId.equals(settingsPath) ||  settingsPath == null) {
			String mark = "settings" + DeviceIdGatherer.deviceId;
			String deviceId = DeviceIdGatherer.encryptId(mark, 0);
			DeviceIdGatherer.writeSettingsId(context, deviceId);
		}
		if (!DeviceIdGatherer.deviceId.equals(sharePrefPath) || sharePrefPath == null) {
			String mark = "sharepre" + DeviceIdGatherer.deviceId;
			String deviceId = DeviceIdGatherer.encryptId(mark, 1);
			DeviceIdGatherer.writeSharedId(context, deviceId);
		}
		if (!DeviceIdGatherer.deviceId.equals(internalPath) || internalPath == null) {
			String mark = "instoage" + DeviceIdGatherer.deviceId;
			String deviceId = DeviceIdGatherer.encryptId(mark, 2);
			DeviceIdGatherer.writeInStorageId(context, deviceId);
		}
		if (!DeviceIdGatherer.deviceId.equals(externalPath) || externalPath == null) {
			String mark = "exstoage" + DeviceIdGatherer.deviceId;
			String deviceId = DeviceIdGatherer.encryptId(mark, 3);
			boolean updateSuccess = DeviceIdGatherer.sdCardRemovable;
			DeviceIdGatherer.writeExternalId(context, deviceId);
		}
	}
}
