package cn.lorreren.android.gather;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.Callable;

import cn.lorreren.android.bean.DeviceInfoBean;
import cn.lorreren.android.config.Config;
import cn.lorreren.android.device.DeviceUtil;
import cn.lorreren.android.net.NetworkUtils;
import cn.lorreren.android.util.LogUtils;
import cn.lorreren.android.util.StringUtil;

public final class ConfigInfoGatherer implements Callable {

	static DeviceInfoBean deviceInfo = new DeviceInfoBean();
	public static long collectTime = 0;

	static volatile boolean fileIdLoaded =false; 
	static String deviceId = "";
	public static boolean succeeded = false;
	public static boolean finished = false; 
	Context context;

	private Thread deviceIdThread = null;
	private Thread storageThread = null;

	String fileId = "";

	/**
	 * <p>通过context进行构造</p>.
	 */
	public ConfigInfoGatherer(Context context){
		this.context =context;
	
	}

	volatile boolean storageDone = false;
	
	
	@Override
	public Object call() throws InterruptedException {
		
		long startTime = System.currentTimeMillis();
		succeeded = false;
		//先从SharedPreferences获取设备ID
		String deviceIdTemp = DeviceIdGatherer.getSharedId(context);
		if(StringUtil.isEmpty(deviceIdTemp)) {
			deviceIdTemp = DeviceIdGatherer.getSettingsId(context);
			LogUtils.log("ConfigInfoGatherer","deviceid in share is empty");
		}
		
		if(StringUtil.isEmpty(deviceIdTemp)) {
			LogUtils.log("ConfigInfoGatherer","deviceid in settings is empty");
			if(!DeviceIdGatherer.cachedId.equals("null")) {
				deviceIdTemp = DeviceIdGatherer.cachedId;
			} else {
				deviceIdTemp = DeviceIdGatherer.generateId(context);
				DeviceIdGatherer.cachedId = deviceIdTemp;
			}
		}
		
		deviceInfo.setDeviceId(deviceIdTemp);
		deviceId = deviceIdTemp;
		deviceIdThread = new Thread(new DeviceIdTask(this));
		deviceIdThread.start();
		storageThread = new Thread(new StorageInfoTask(this));
		storageThread.start();
		//3秒钟，或完成，则跳出
		int WAIT_TIMES = 20;
		while((System.currentTimeMillis() - startTime) < 3 * 1000 
				&& (!storageDone
		|| !fileIdLoaded	)) {
			Thread.sleep(WAIT_TIMES);
		}
		
		
		if(fileIdLoaded) {
			if(!StringUtil.isEmpty(this.fileId)) {
				deviceInfo.setDeviceId(this.fileId);
							
			}
		}
		if(!storageDone) {
			storageThread.interrupt();
		}
		Map<String,String> map = DeviceUtil.buildRequestParams(1,deviceInfo.toString());
		String result = NetworkUtils.post(Config.url,map); 
		if(result != null){
			if(StringUtil.isSuccess(result)){
				succeeded = true;
			}
		}

		LogUtils.log("ConfigInfoGatherer", result);
		finished = true;
		return "1";
	}

}
