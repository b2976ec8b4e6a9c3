/*
 * Wait policy that first checks an optional INetStatus and rechecks every 500 ms while it reports
 * the network as not at leisure, before looking at the queue. It then waits 3 seconds after each
 * empty-queue check and 10 seconds after each disconnected check. It returns true once both checks
 * pass, and only an interrupt ends it otherwise.
 */
package com.jalsalia.sdk.viplog.mechanism.timer;

import com.jalsalia.sdk.viplog.Function;
import com.jalsalia.sdk.viplog.mechanism.DataStrategy;
import com.jalsalia.sdk.viplog.mechanism.TimeStrategy;

/**
 * 网络空闲
 */
public class NetWorkLeisure_Strategy implements TimeStrategy.TimeStrategyIMPL {
	private static final long INTERVAL = 3000;
	private static final long INTERVAL_SHORT = 500;
	private static final long NET_STATUS_INTERVAL = 10 * 1000;

	public interface INetStatus {
		boolean isLeisure();
	}

	private INetStatus network;

	@Override
	public boolean pendingSend() throws InterruptedException {
		while (true) {
			if (network != null && !network.isLeisure()) {
				Thread.sleep(INTERVAL_SHORT);
				continue;
			}
			if (DataStrategy.empty()) {
				Thread.sleep(INTERVAL);
				continue;
			}
			if (Function.isConnected()) {
				break;
			}
			Thread.sleep(NET_STATUS_INTERVAL);
		}

		return true;
	}

	public void setNetStatuser(INetStatus status) {
		network = status;
	}
}
