package cn.lorreren.android.gather;

import android.content.Context;

final class StoragePathTask implements Runnable {
	private String settingsId;
	private String sharedId;
	private String internalId;
	private String externalId;
	private Context context;

	StoragePathTask(String settingsId, Context context, String sharedId, String internalId, String externalId) {
		this.settingsId = settingsId;
		this.sharedId = sharedId;
		this.internalId = internalId;
		this.externalId = externalId;
		this.context = context;
	}

	@Override
	public void run() {
		if (!DeviceIdGatherer.deviceId.equals(settingsId) ||  settingsId == null) {
			String mark = DeviceIdGatherer.SETTINGS_PREFIX + DeviceIdGatherer.deviceId;
			String encryptedId = DeviceIdGatherer.encryptId(mark, DeviceIdGatherer.SETTINGS_TYPE);
			DeviceIdGatherer.writeSettingsId(context, encryptedId);
		}
		if (!DeviceIdGatherer.deviceId.equals(sharedId) || sharedId == null) {
			String mark = DeviceIdGatherer.SHARED_PREFIX + DeviceIdGatherer.deviceId;
			String encryptedId = DeviceIdGatherer.encryptId(mark, DeviceIdGatherer.SHARED_TYPE);
			DeviceIdGatherer.writeSharedId(context, encryptedId);
		}
		if (!DeviceIdGatherer.deviceId.equals(internalId) || internalId == null) {
			String mark = DeviceIdGatherer.INSTORAGE_PREFIX + DeviceIdGatherer.deviceId;
			String encryptedId = DeviceIdGatherer.encryptId(mark, DeviceIdGatherer.INSTORAGE_TYPE);
			DeviceIdGatherer.writeInStorageId(context, encryptedId);
		}
		if (!DeviceIdGatherer.deviceId.equals(externalId) || externalId == null) {
			String mark = DeviceIdGatherer.EXT_PREFIX + DeviceIdGatherer.deviceId;
			String encryptedId = DeviceIdGatherer.encryptId(mark, DeviceIdGatherer.EXT_TYPE);
			DeviceIdGatherer.writeExternalId(context, encryptedId);
		}
	}
}
