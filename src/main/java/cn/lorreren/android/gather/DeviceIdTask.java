package cn.lorreren.android.gather;

/**
 * 在后台线程中获取设备ID.
 */
final class DeviceIdTask implements Runnable{
	

	private ConfigInfoGatherer gatherer;
	

	/**
	 * @param gatherer 配置信息采集器.
	 */
	DeviceIdTask(final ConfigInfoGatherer gatherer) {
		this.gatherer = gatherer;
	}
	

	@Override
	public void run() {
		 
        gatherer.fileId = DeviceIdGatherer.getDeviceId(gatherer.context);
        ConfigInfoGatherer.deviceInfo.setDeviceId(gatherer.fileId);
        ConfigInfoGatherer.deviceId = gatherer.fileId;
        ConfigInfoGatherer.fileIdLoaded = true;
   
	}

}
