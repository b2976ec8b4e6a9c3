package cn.lorreren.android;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;

import org.robolectric.RuntimeEnvironment;

import cn.lorreren.android.config.Config;
import cn.lorreren.android.gather.DeviceInfoHolder;
import cn.lorreren.stub.CollectorServer;

import com.synerel.vf.android.AppTestRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class FMAgentTest {
    private CollectorServer collector;

    @Before
    public void startCollector() throws Exception {
        collector = CollectorServer.start(0);
        Config.url = collector.getUrl();
    }

    @After
    public void stopCollector() {
        collector.stop();
    }

    @Test
    public void eachCollectorUploadsOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));
        FMAgent.init(app);
        for (int i = 0; i < 500 && !FMAgent.isFinished(); i++) {
            Thread.sleep(20);
        }
        assertTrue(FMAgent.isUploaded());
        List<CollectorServer.Upload> uploads = collector.getUploads();
        assertEquals(5, uploads.size());
        for (CollectorServer.Upload upload : uploads) {
            assertEquals(FMAgent.getSessionId(), upload.sessionId);
            if (upload.type == 5) {
                assertTrue(upload.data, upload.data.contains("\"batteryLevel\":80"));
            }
        }
    }

    @Test
    public void refusedUploadLeavesFlagUnset() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new DeviceInfoHolder(app).call();
        assertTrue(DeviceInfoHolder.succeeded);
        new DeviceInfoHolder(app).call(); // same session: the collector refuses a second type 3
        assertFalse(DeviceInfoHolder.succeeded);
        assertEquals(1, collector.getUploads().size());
    }
}
