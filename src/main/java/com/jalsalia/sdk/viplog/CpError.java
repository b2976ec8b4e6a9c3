/*
 * Turns a Throwable into an exception record that holds its printed stack trace and its toString
 * form. The record is stamped with the adjusted time and with the mid, user id and session from
 * LogConfig, then recorded through DataStrategy.
 */
package com.jalsalia.sdk.viplog;

import com.jalsalia.sdk.viplog.mechanism.DataStrategy;
import com.jalsalia.sdk.viplog.param.LExceptionParam;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * 支持异常堆栈的采集
 */
public class CpError {

	public static void summit(Throwable e) {
		LExceptionParam param = build(e);
		DataStrategy.Record(param);
	}

	private static LExceptionParam build(Throwable e) {
		LExceptionParam param = new LExceptionParam();
		ByteArrayOutputStream baos = null;
		PrintStream ps = null;
		try {
			baos = new ByteArrayOutputStream();
			ps = new PrintStream(baos);
			// The trace is printed into an in-memory buffer and decoded with the platform default
			// charset; if this throws, the trace and type stay unset but the record is still sent.
			e.printStackTrace(ps);
			param.stack_trace = new String(baos.toByteArray());
			param.exception_type = e.toString();
		} catch (Exception e1) {
			try {
				if (ps != null) {
					ps.close();
				}
				if (baos != null) {
					baos.close();
				}
			} catch (Exception e2) {
			}
		}

		param.event_time = Long.toString(System.currentTimeMillis()
			+ LogConfig.self().getTime_deviation());
		param.mid = LogConfig.self().getMid();
		param.userid = LogConfig.self().getUserID();
		param.session_id = LogConfig.self().session_id;

		return param;
	}
}
