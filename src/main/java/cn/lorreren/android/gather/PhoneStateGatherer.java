package cn.lorreren.android.gather;

import android.content.Context;
import android.telephony.TelephonyManager;

import cn.lorreren.android.config.Config;
import cn.lorreren.android.model.PhoneInfo;
import cn.lorreren.android.device.DeviceUtil;
import cn.lorreren.android.net.NetworkUtils;
import cn.lorreren.android.util.LogUtils;
import cn.lorreren.android.util.StringUtil;

import java.util.Map;
import java.util.concurrent.Callable;

public final class PhoneStateGatherer implements Callable<Object> {

	public static final String TAG = "PhoneStateGatherer";
	public static final String type = "2";
	static PhoneInfo phoneInfo = new PhoneInfo();
	public static boolean succeeded = false;
	public static boolean finished = false;
	TelephonyManager telephony = null;
	Context context;
	private Thread worker = null;
	volatile boolean gatherDone = false;

	public PhoneStateGatherer(Context context) {
		this.context = context;
	}

	@Override
	public Object call() throws InterruptedException {
		long startTime = System.currentTimeMillis();
		succeeded = false;
		telephony = (TelephonyManager) context.getApplicationContext()
				.getSystemService(Context.TELEPHONY_SERVICE);

		worker = new Thread(new GatherTask(PhoneStateGatherer.this));

		worker.start();

		while ((System.currentTimeMillis() - startTime) < 3000) {
			if (gatherDone) {
				break;
			}
			Thread.sleep(20);
		}

		if (!gatherDone) {
			worker.interrupt();
		}

		Map<String, String> params = DeviceUtil.buildRequestParams(2,
				phoneInfo.toString());
		String result = NetworkUtils.post(Config.url, params);

		if (result != null && StringUtil.isSuccess(result)) {
			succeeded = true;
		}
		LogUtils.log(TAG, result);
		finished = true;
		return type;
	}
}
