package cn.lorreren.android.gather;

import com.synerel.vf.android.AppTestRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import cn.lorreren.android.device.DeviceUtil;

@RunWith(AppTestRunner.class)
public class DbgTest {
    @Test
    public void t() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        cn.lorreren.android.util.LogUtils.debug = true;
        System.out.println("SR " + java.security.SecureRandom.getInstance("SHA1PRNG").getProvider());
        String e = DeviceUtil.encryptAes("sharepreabc", "sharepre", "AES");
        System.out.println("enc " + e + " dec " + DeviceUtil.decryptAes(e, "sharepre", "AES"));
        long t = System.currentTimeMillis();
        DeviceIdGatherer.findStoredId(".fraudmetrixid");
        System.out.println("find " + (System.currentTimeMillis() - t));
        t = System.currentTimeMillis();
        android.app.Application app = RuntimeEnvironment.getApplication();
        System.out.println("id " + DeviceIdGatherer.getDeviceId(app) + " " + (System.currentTimeMillis() - t));
        t = System.currentTimeMillis();
        DeviceIdGatherer.readExternalId(".fraudmetrixid");
        System.out.println("ext " + (System.currentTimeMillis() - t));
    }
}
