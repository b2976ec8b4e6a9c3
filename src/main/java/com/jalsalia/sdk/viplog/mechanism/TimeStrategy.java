/*
 * Holds the pluggable wait policy the upload loop blocks on, defaulting to RealTime_Strategy.
 * DecideSending returns false when no policy is set or the wait is interrupted, and that ends the
 * loop.
 */
package com.jalsalia.sdk.viplog.mechanism;

import com.jalsalia.sdk.viplog.mechanism.timer.RealTime_Strategy;

public class TimeStrategy {
	
	public interface TimeStrategyIMPL {
		boolean pendingSend() throws InterruptedException;
	}
	
	private static TimeStrategyIMPL IMPL = new RealTime_Strategy();
	
	public static void setStrategy(TimeStrategyIMPL strategy) {
		IMPL = strategy;
	}
	
	static boolean DecideSending() {
		try {
			return IMPL != null ? IMPL.pendingSend() : false;
		} catch (InterruptedException e) {
			return false;
		}
	}
	
}
