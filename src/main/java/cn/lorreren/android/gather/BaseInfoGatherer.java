package cn.lorreren.android.gather;

import android.content.Context;

import cn.lorreren.android.config.Config;
import cn.lorreren.android.device.DeviceUtil;
import cn.lorreren.android.model.BaseInfo;
import cn.lorreren.android.util.LogUtils;
import cn.lorreren.android.util.StringUtil;

import java.util.Map;
import java.util.concurrent.Callable;

/**
 * 收集基础信息
 */
public final class BaseInfoGatherer implements Callable {
    Context context;

    static BaseInfo info = new BaseInfo();
    public static boolean succeeded = false;
    public static boolean finished = false;

    private Thread worker = null;
    volatile boolean workerDone = false;

    public BaseInfoGatherer(Context context) {
        super();
        this.context = context;
    }

    @Override
    public final Object call() throws InterruptedException {
        long startTime = System.currentTimeMillis();
        succeeded = false;
        worker = new Thread(new BaseInfoTask(this));
        worker.start();
        while (System.currentTimeMillis() - startTime < 3000 && !workerDone) {
            Thread.sleep(20);
        }
        if (!workerDone) {
            worker.interrupt();
        }
        {
            Map<String, String> data = DeviceUtil.buildRequestParams(4, info.toString());
            String result = cn.lorreren.android.net.NetworkUtils.post(Config.url, data);
            if (result != null && StringUtil.isSuccess(result)) {
                succeeded = true;
            }

            LogUtils.log("BaseInfoGatherer", result);
        }
        finished = true;
        return "4";
    }
}
