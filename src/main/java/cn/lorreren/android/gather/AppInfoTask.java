package cn.lorreren.android.gather;

import android.os.Debug;
import android.util.Log;

import cn.lorreren.android.config.Config;
import cn.lorreren.android.device.RunningServiceReader;
import cn.lorreren.android.util.LogUtils;

import java.util.Map;

final class AppInfoTask implements Runnable {
    private AppInfoGatherer gatherer;
    
    AppInfoTask(AppInfoGatherer gatherer) {
        this.gatherer = gatherer;
    }

    @Override
    public final void run() {
        try {
            boolean debuggerConnected = Debug.isDebuggerConnected();
            AppInfoGatherer.info.debuggerConnected = debuggerConnected;
            //如果开启反调试且调试标志为true，退出当前进程
            if(Config.antiDebug && debuggerConnected){
                int currentProcessId = android.os.Process.myPid();
                Log.i("FMAgent","debuggerConnected kill process["+currentProcessId+"]");
                android.os.Process.killProcess(currentProcessId);
                System.exit(0);
            }
            
            {
                Map<String, String> localIPMap = null;
                String localIP = "";

                localIPMap = cn.lorreren.android.device.DeviceInfoGetter.getLocalIpAddresses(gatherer.context, "all");
                if (localIPMap != null && !localIPMap.isEmpty()) {
                    localIP = localIPMap.get("all");
                }
                
                AppInfoGatherer.info.localIp = localIP;
            }
            
            {
                String packages = cn.lorreren.android.device.DeviceInfoGetter.getInstalledPackageNames(gatherer.context);
                AppInfoGatherer.info.installedPackages = packages;
            }
            
            {
                String runningServices = new RunningServiceReader(gatherer.context).read();
                AppInfoGatherer.info.runningServices = runningServices;
            }
            
            {
                String runningTasks = cn.lorreren.android.device.DeviceInfoGetter.getRunningTaskPackages(gatherer.context);
                AppInfoGatherer.info.runningTasks = runningTasks;
            }

            {
                // wait up to 500 ms for the battery receiver to report
                long startTime = System.currentTimeMillis();
                while (!AppInfoGatherer.registered && System.currentTimeMillis() - startTime <= 500) {
                }

                AppInfoGatherer.info.batteryStatus = gatherer.prefs.getString("BatteyStatus", "");
                AppInfoGatherer.info.batteryLevel = gatherer.prefs.getInt("BatteyLevel", 0);
                AppInfoGatherer.info.batteryUsage = gatherer.prefs.getBoolean("isBatteryUsage",false);
            }
            
        } catch (Exception e) {
            LogUtils.log("AppInfoGatherer", "数据获取出现异常！");
            if (LogUtils.debug) {
                e.printStackTrace();
            }
        } finally {
            gatherer.workerDone = true;
        }
    }
}
