package cn.lorreren.android.gather;

import cn.lorreren.android.FMAgent;
import cn.lorreren.android.device.DeviceUtil;
import cn.lorreren.android.util.LogUtils;

final class BatteryTask implements Runnable {
    private BatteryReceiver owner;
    
    BatteryTask(BatteryReceiver owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            AppInfoGatherer.registered = true;
            
            FMAgent.unregisterBatteryReceiver();
            
            LogUtils.log("BatteryReceiver", "注销广播："+ AppInfoGatherer.registered);
            
            DeviceUtil util = new DeviceUtil(owner.context);
            if(DeviceUtil.batteryStats==null){
                DeviceUtil.batteryStats = util.getBatteryStats();
            }
            
            boolean batteryUsage = DeviceUtil.batteryStats != null;
            owner.editor.putBoolean("isBatteryUsage", batteryUsage);

            owner.editor.commit();

        } catch (Exception e) {
            LogUtils.log("BatteryReceiver", "电量信息是否可用异常！");
            if (LogUtils.debug) {
                e.printStackTrace();
            }
        }
    }
    
}
