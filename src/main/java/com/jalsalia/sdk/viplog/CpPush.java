/*
 * Records a push event that carries only the given push URL, passing it to DataStrategy with a
 * null URL kept as is.
 */
package com.jalsalia.sdk.viplog;

import com.jalsalia.sdk.viplog.mechanism.DataStrategy;
import com.jalsalia.sdk.viplog.param.PushParam;

/**
 * 推送打点
 * po:PushParam
 */
public class CpPush {
	private String push_url;

	public static void trig(String push_url) {
		PushParam param = new PushParam();
		param.push_url = push_url;

		DataStrategy.Record(param);
	}

	private PushParam build() {
		PushParam param = new PushParam();
		param.push_url = push_url;

		return param;
	}
}
