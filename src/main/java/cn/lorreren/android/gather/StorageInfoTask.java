package cn.lorreren.android.gather;

import android.os.Build;

import java.util.List;

import cn.lorreren.android.device.DeviceInfoGetter;
import cn.lorreren.android.util.AndroidUtils;
import cn.lorreren.android.util.LogUtils;
import cn.lorreren.android.util.ShellUtils;
import cn.lorreren.android.util.StringUtil;

/**
 * 获取 CPU 信息；序列号；root状态；存储信息；基带版本；DNS 等设备信息.
 *
 */

final class StorageInfoTask implements Runnable {
	/**
	 * 配置信息采集器.
	 */
	private ConfigInfoGatherer gatherer;
	

	/**
	 * @param gatherer 配置信息采集器.
	 */
	StorageInfoTask(final ConfigInfoGatherer gatherer) {
		this.gatherer = gatherer;
	}

	@Override
    public void run() {
		try {
			
			final String cpuInfo = ShellUtils.getCpuInfo();
            ConfigInfoGatherer.deviceInfo.setCpuInfo(cpuInfo);
			
		String serial = Build.UNKNOWN;
		try{
		    	if(AndroidUtils.isSdkAtLeast(Build.VERSION_CODES.GINGERBREAD)){
				serial = Build.SERIAL;
			}else {
				serial = ShellUtils.execCommand("getprop ro.serialno");
			}
			ConfigInfoGatherer.deviceInfo.setSerial(serial);
			}
			catch(NoSuchFieldError nf){
				LogUtils.log("ConfigInfoGatherer", "NoSuchFieldError");
				if(LogUtils.debug){
					nf.printStackTrace();
				}
			}
			final boolean isRoot = ShellUtils.isRooted();
			ConfigInfoGatherer.deviceInfo.setRoot(isRoot);

            String storageSize = DeviceInfoGetter.
                   getInternalStorageSize() ;

            List<String> sizes = StringUtil.split(storageSize ,",");

			long memTotal = 0L, memFree = 0L;
			if(sizes != null && sizes.size() > 1) {
				try{
             	memTotal = Long.parseLong(sizes.get(0));
				ConfigInfoGatherer.deviceInfo.setTotalStorage(memTotal);
				memFree = Long.parseLong(sizes.get(1));
				ConfigInfoGatherer.deviceInfo.setFreeStorage(memFree);
				}catch(final Exception e){
					LogUtils.log("ConfigInfoGatherer", "存储空间数据获取异常！");
					if(LogUtils.debug){
						e.printStackTrace();
					}
				}

			}
			final long appMem = DeviceInfoGetter.getTotalMemory(
                    this.gatherer.context);
		ConfigInfoGatherer.deviceInfo.setAppMemory(appMem);
		    final String baseBandVersion = DeviceInfoGetter.getBasebandVersion();
			ConfigInfoGatherer.deviceInfo.setBasebandVersion(baseBandVersion);
			ConfigInfoGatherer.deviceInfo.setCollectTime(ConfigInfoGatherer.collectTime);
			String dns = ShellUtils.execCommand("getprop net.dns1");
			ConfigInfoGatherer.deviceInfo.setDns(dns);

			final String tcookieid = DeviceIdGatherer.findStoredId(".tcookieid");
			final String tcookieid2 = DeviceIdGatherer.readExternalId(".tcookieid");
			final String tcookieid_all = tcookieid +','+tcookieid2;
			ConfigInfoGatherer.deviceInfo.setCookieIds(tcookieid_all);
		}
		catch(Exception e) {
			LogUtils.log("ConfigInfoGatherer", "数据获取异常！");
	        if(LogUtils.debug){
	        	e.printStackTrace();
	        }
		} finally {
			gatherer.storageDone = true;
		}
    }
}
