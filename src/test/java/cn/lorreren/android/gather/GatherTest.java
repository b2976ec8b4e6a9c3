package cn.lorreren.android.gather;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BatteryManager;

import org.robolectric.RuntimeEnvironment;

import cn.lorreren.android.device.DeviceInfoGetter;
import cn.lorreren.android.util.PrefsUtils;
import cn.lorreren.android.util.StringUtil;

import com.synerel.vf.android.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class GatherTest {

    @Test
    public void deviceIdIsStoredEncryptedAndReadBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.WRITE_SETTINGS");
        SharedPreferences prefs = PrefsUtils.getSdkPrefs(app);
        nextStart();
        String id = DeviceIdGatherer.getDeviceId(app);
        for (int i = 0; i < 100 && !prefs.contains("FmDeviceID"); i++) { // written after Settings
            Thread.sleep(20);
        }
        assertFalse(StringUtil.isEmpty(id));
        assertNotEquals(id, prefs.getString("FmDeviceID", id)); // stored encrypted
        assertNotEquals(prefs.getString("FmDeviceID", ""), DeviceIdGatherer.encryptId(DeviceIdGatherer.SHARED_PREFIX + id, DeviceIdGatherer.SHARED_TYPE)); // fresh salt and IV

        nextStart();
        assertEquals(id, DeviceIdGatherer.getSharedId(app));
        assertEquals(id, DeviceIdGatherer.getSettingsId(app));
        assertEquals(id, DeviceIdGatherer.getDeviceId(app));
    }

    @Test
    public void localAddressesWithoutInterfaceNames() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.INTERNET");
        assertTrue(DeviceInfoGetter.getLocalIpAddresses(app).isEmpty());
    }

    /** Forgets what a process keeps in memory, as a new start does. */
    private static void nextStart() {
        DeviceIdGatherer.deviceId = "";
        DeviceIdGatherer.prefs = null;
    }

    @Test
    public void batteryProbeRecordsStatusAndLevel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PrefsUtils.getSdkPrefs(app);
        new BatteryReceiver().onReceive(app, new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_FULL)
                .putExtra(BatteryManager.EXTRA_LEVEL, 50).putExtra(BatteryManager.EXTRA_SCALE, 200));
        for (int i = 0; i < 100 && !prefs.contains("isBatteryUsage"); i++) {
            Thread.sleep(20);
        }
        assertEquals("full", prefs.getString("BatteyStatus", ""));
        assertEquals(25, prefs.getInt("BatteyLevel", 0));
        assertFalse(prefs.getBoolean("isBatteryUsage", true)); // no battery stats service here
    }
}
