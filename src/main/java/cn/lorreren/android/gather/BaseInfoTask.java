package cn.lorreren.android.gather;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.provider.Settings;
import android.view.Display;
import android.view.WindowManager;

import cn.lorreren.android.device.DeviceInfoGetter;
import cn.lorreren.android.device.ForegroundAppReader;
import cn.lorreren.android.util.LogUtils;
import cn.lorreren.android.util.ShellUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class BaseInfoTask implements Runnable {
    private BaseInfoGatherer gatherer;

    BaseInfoTask(BaseInfoGatherer gatherer) {
        this.gatherer = gatherer;
    }

    @Override
    public final void run() {
        try {
            // 1. Android ID
            {
                String androidId = Settings.Secure.getString(gatherer.context.getContentResolver(), Settings.Secure.ANDROID_ID);
                BaseInfoGatherer.info.androidId = androidId;

            }

            // 2. 内部存储路径
            {
                String internalPath = gatherer.context.getFilesDir().getAbsolutePath();
                BaseInfoGatherer.info.internalPath = internalPath;
            }

            // 3. 分辨率
            {
                Display display = ((WindowManager) gatherer.context.getSystemService(Context.WINDOW_SERVICE))
                        .getDefaultDisplay();
                String resolution = display.getWidth() + "x" + display.getHeight();
                BaseInfoGatherer.info.resolution = resolution;
            }

            // 4. GPU Fingerprint
            {
                ActivityManager activityManager = (ActivityManager) gatherer.context.getSystemService(Context.ACTIVITY_SERVICE);
                ConfigurationInfo info = activityManager.getDeviceConfigurationInfo();

                String gpu = info.toString();
                BaseInfoGatherer.info.deviceConfig = gpu;
            }

            // 5. RAM Information
            {
                ActivityManager activitymanager = (ActivityManager) gatherer.context.getSystemService(Context.ACTIVITY_SERVICE);
                ActivityManager.MemoryInfo memoryinfo = new ActivityManager.MemoryInfo();
                activitymanager.getMemoryInfo(memoryinfo);
                BaseInfoGatherer.info.availMem = memoryinfo.availMem;
            }

            // 6. 时区
            {
                String timeZone = DeviceInfoGetter.getTimeZoneInfo();
                BaseInfoGatherer.info.timeZone = timeZone;
            }

            // 7. 语言
            {
                String language = Locale.getDefault().getLanguage();
                BaseInfoGatherer.info.language = language;
            }

            // 8. 字库
            {
                String fonts = DeviceInfoGetter.getSystemFonts();
                BaseInfoGatherer.info.fonts = fonts;
            }

            // 9. CPU
            {
                try {
                    String[] parts = new String[] { "Processor", "BogoMIPS", "Hardware", "Serial" };
                    List<String> keys = new ArrayList<String>();
                    Collections.addAll(keys, parts);
                    Map<String, String> cpuInfoMap = ShellUtils.readProperties("/proc/cpuinfo", keys, ":");
                    if (!cpuInfoMap.isEmpty() && cpuInfoMap.size() > 3) {
                        BaseInfoGatherer.info.processor = cpuInfoMap.get(parts[0]);
                        BaseInfoGatherer.info.bogoMips = cpuInfoMap.get(parts[1]);
                        BaseInfoGatherer.info.hardware = cpuInfoMap.get(parts[2]);
                        BaseInfoGatherer.info.serial = cpuInfoMap.get(parts[3]);
                    }

                } catch (Exception ex) {
                    LogUtils.log("BaseInfoGatherer", "CPU数据获取出现异常！");
                    if (LogUtils.debug) {
                        ex.printStackTrace();
                    }
                }
            }

            // 10. 手机当前显示的App所在包名
            {
                String activity = ForegroundAppReader.getForegroundApp(gatherer.context);
                BaseInfoGatherer.info.foregroundApp = activity;
            }

            // 11. 搜集音乐中专辑的总数
            {
                String summary = DeviceInfoGetter.getMusicAlbumSummary(gatherer.context);
                BaseInfoGatherer.info.albumSummary = summary;
            }

        } catch (Exception e) {
            LogUtils.log("BaseInfoGatherer", "数据获取出现异常！");
            if (LogUtils.debug) {
                e.printStackTrace();
            }

        } finally {
            gatherer.workerDone = true;
        }
    }
}
