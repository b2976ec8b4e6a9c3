/*
 * Default wait policy: loops until data is queued and the network is connected, then returns true.
 * It sleeps 3 seconds while the queue is empty and 10 seconds while offline, and only an interrupt
 * ends it otherwise.
 */
package com.jalsalia.sdk.viplog.mechanism.timer;

import com.jalsalia.sdk.viplog.Function;
import com.jalsalia.sdk.viplog.mechanism.DataStrategy;
import com.jalsalia.sdk.viplog.mechanism.TimeStrategy;

public class RealTime_Strategy implements TimeStrategy.TimeStrategyIMPL {
	
	private static final long NET_STATUS_INTERVAL = 10*1000;
	private static final long INTERVAL = 3000;

	@Override
	public boolean pendingSend() throws InterruptedException {
		while(true) {
			if(DataStrategy.empty()){
				Thread.sleep(INTERVAL);
			}else if(Function.isConnected()){
				return true;
			}else {
				Thread.sleep(NET_STATUS_INTERVAL);
			}
		}
	}

}
