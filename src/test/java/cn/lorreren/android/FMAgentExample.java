package cn.lorreren.android;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;

import org.robolectric.RuntimeEnvironment;

import cn.lorreren.android.config.Config;
import cn.lorreren.stub.CollectorServer;

import com.synerel.vf.android.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Example of the device-info SDK as an app uses it, against the collector stand-in. Run with
 * mvn -q test-compile exec:java -Dstart.class=cn.lorreren.android.FMAgentExample
 */
@RunWith(AppTestRunner.class)
public class FMAgentExample {

    @Test
    public void run() throws Exception {
        CollectorServer collector = CollectorServer.start(0);
        Config.url = collector.getUrl();
        Application app = RuntimeEnvironment.getApplication();
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING)
                .putExtra(BatteryManager.EXTRA_LEVEL, 64).putExtra(BatteryManager.EXTRA_SCALE, 100));

        FMAgent.init(app); // as an app calls it, e.g. in Application.onCreate
        while (!FMAgent.isFinished()) {
            Thread.sleep(50);
        }
        System.out.println("session " + FMAgent.getSessionId() + ", all uploaded: " + FMAgent.isUploaded());
        for (CollectorServer.Upload upload : collector.getUploads()) {
            System.out.println("collector received " + upload);
        }
        collector.stop();
    }
}
