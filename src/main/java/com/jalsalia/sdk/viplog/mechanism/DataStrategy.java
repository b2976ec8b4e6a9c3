/*
 * Static facade that forwards log recording, flushing, emptiness checks and uploads to one
 * pluggable DataStrategyImpl; while none is set, each call does nothing and empty() reports true.
 */
package com.jalsalia.sdk.viplog.mechanism;

public class DataStrategy {
	
	private static DataStrategyImpl IMPL;
	
	public interface DataStrategyImpl {
		
		void cache(Object log);
		
		void save();
		
		boolean empty();
		
		void send();
	}
	
	public static void setStrategy(DataStrategyImpl strategy) {
		IMPL = strategy;
	}
	
	public static void Record(Object log) {
		if(IMPL != null)IMPL.cache(log);
	}
	
	public static void RecordImmediately() {
		if(IMPL != null)IMPL.save();
	}
	
	public static boolean empty() {
		return IMPL != null ? IMPL.empty() : true;
	}
	
	static void Upload() {
		if(IMPL != null)IMPL.send();
	}
}
