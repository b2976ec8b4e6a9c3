package cn.lorreren.android.gather;

import android.content.Context;
import android.content.SharedPreferences;

import cn.lorreren.android.config.Config;
import cn.lorreren.android.device.DeviceUtil;
import cn.lorreren.android.util.LogUtils;
import cn.lorreren.android.util.StringUtil;

import java.util.Map;
import java.util.concurrent.Callable;

public final class AppInfoGatherer implements Callable {
    public static BatteryReceiver instance = null;
    Context context = null;
    SharedPreferences prefs = null;
    static cn.lorreren.android.model.AppInfo info = new cn.lorreren.android.model.AppInfo();
    public static volatile boolean registered = false;
    public static boolean succeeded = false;
    public static boolean finished = false;

    private Thread worker = null;
    volatile boolean workerDone = false;

    public AppInfoGatherer(Context context) {
        super();
        this.context = context;
        this.prefs = cn.lorreren.android.util.PrefsUtils.getSdkPrefs(context);
    }

    @Override
    public final Object call() throws InterruptedException {
        long startTime = System.currentTimeMillis();
        succeeded = false;
        worker = new Thread(new AppInfoTask(this));
        worker.start();
        // wait up to 3 seconds for the worker to finish collecting
        while (System.currentTimeMillis() - startTime < 3000 && !workerDone) {
            Thread.sleep(20);
        }
        if (!workerDone) {
            worker.interrupt();
        }
        {
            Map<String, String> data = DeviceUtil.buildRequestParams(5, info.toString());
            String result = cn.lorreren.android.net.NetworkUtils.post(Config.url, data);
            if (result != null && StringUtil.isSuccess(result)) {
                succeeded = true;
            }

            LogUtils.log("AppInfoGatherer", result);
        }
        finished = true;
        return "5";
    }

}
