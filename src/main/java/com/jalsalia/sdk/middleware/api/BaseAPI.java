/*
 * Shared HTTP layer for the API classes. Subclasses build a URL and call doGet or doPost, which
 * check connectivity and run a blocking AQuery request with a timeout, a retry count and an
 * optional proxy. The trimmed body is returned only for status 200. Both paths count in-flight
 * requests in a static counter, log and rethrow any exception unchanged, and release the AQuery
 * instance in finally.
 */
package com.jalsalia.sdk.middleware.api;

import android.content.Context;
import android.net.Proxy;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.jalsalia.sdk.exception.NetworkErrorException;
import com.jalsalia.sdk.exception.NotConnectionException;
import com.jalsalia.sdk.util.MyLog;
import com.jalsalia.sdk.util.SdkConfig;
import com.jalsalia.sdk.util.Utils;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

public class BaseAPI {
	protected Context context;
	/**
	 * Default timeout in milliseconds (15 seconds), used by the shorter doGet and doPost
	 * overloads.
	 */
	public static final int REQUEST_TIMEOUT = 15000;
	/**
	 * Static and shared by all instances. It is raised on entry to each doGet or doPost and
	 * lowered in finally, so it holds the number of requests in progress across every API object,
	 * including ones that fail.
	 */
	public static AtomicInteger request_num = new AtomicInteger();
	public static int TEST_TIME = 0;
	
	public BaseAPI(Context context) {
		this.context = context;
	}
	
	protected String doGet(Context context, String reqURL) throws Exception {
		return doGet(context, reqURL, REQUEST_TIMEOUT, 1);
	}
	
	protected String doPost(Context context, String reqURL, TreeMap<String, String> params) throws Exception {
		return doPost(context, reqURL, params, REQUEST_TIMEOUT, 1);
	}
	
	protected String doGet(Context context, String reqURL, int timeOutMills, int tryCounts) throws Exception {
		String response = "";
		AQuery httpClient = null;
		request_num.incrementAndGet();
		try {
			// The connectivity check runs before the AQuery is created, so a
			// NotConnectionException leaves httpClient null, which the finally block guards
			// against.
			if (!Utils.isNetworkAvailable(context)) {
				throw new NotConnectionException();
			}
			if(SdkConfig.self().isDebug()){
				MyLog.info(BaseAPI.class, " reqURL : " + reqURL);
			}
			httpClient = new AQuery(context);
			AjaxCallback<String> cb = new AjaxCallback<String>();
			// When Utils.isWap() is true, the request goes through the system default proxy host
			// and port.
			if (Utils.isWap()) {
				cb.proxy(Proxy.getDefaultHost(), Proxy.getDefaultPort());
			}
			cb.timeout(timeOutMills);
			cb.retry(tryCounts);
			cb.url(reqURL).type(String.class);
			// sync blocks the calling thread until the request finishes or times out.
			httpClient.sync(cb);
			MyLog.info(BaseAPI.class, " cb.getStatus() : " + cb.getStatus());
			// Any other status fails the call; for example, a 404 becomes a NetworkErrorException
			// with the message "http status:404".
			if (cb.getStatus().getCode() != 200) {
				throw new NetworkErrorException("http status:" +cb.getStatus().getCode());
			}
			response = cb.getResult().trim();
			if(SdkConfig.self().isDebug()){
				MyLog.info(BaseAPI.class, " response : " + response);	
			}
		}catch (Exception e) {
			com.androidquery.util.AQUtility.debug(e);
			MyLog.error(BaseAPI.class, " Exception : " + e.getMessage());
			// Rethrown after logging, so callers see the original exception type.
			throw e;
		}finally{
			if(!Utils.isNull(httpClient)){
				httpClient.dismiss();
			}
			request_num.decrementAndGet();
		}
		return response;
	}
	
	protected String doPost(Context context, String reqURL, TreeMap<String, String> params, int timeOutMills, int tryCounts) throws Exception {
		String response = "";
		AQuery httpClient = null;
		request_num.incrementAndGet();
		try {
			if (!Utils.isNetworkAvailable(context)) {
				throw new NotConnectionException();
			}
			if(SdkConfig.self().isDebug()){
				MyLog.info(BaseAPI.class, " reqURL : " + reqURL);	
			}
			httpClient = new AQuery(context);
			AjaxCallback<String> cb = new AjaxCallback<String>();
			if (Utils.isWap()) {
				cb.proxy(Proxy.getDefaultHost(), Proxy.getDefaultPort());
			}
			cb.timeout(timeOutMills);
			cb.retry(tryCounts);
			// Entries come from a TreeMap, so they are added in sorted key order. AQuery sends
			// callback params as form fields, which makes this a POST.
			for (Map.Entry<String, String> entry : params.entrySet()) {
				if (entry != null) {
					cb.param(entry.getKey(), entry.getValue());
				}
			}
			cb.url(reqURL).type(String.class);
			httpClient.sync(cb);
			MyLog.info(BaseAPI.class, " cb.getStatus() : " + cb.getStatus());
			if (cb.getStatus().getCode() != 200) {
				throw new NetworkErrorException("http status:" +cb.getStatus().getCode());
			}
			response = cb.getResult().trim();
			if(SdkConfig.self().isDebug()){
				MyLog.info(BaseAPI.class, " response : " + response);	
			}
		}catch (Exception e) {
			com.androidquery.util.AQUtility.debug(e);
			MyLog.error(BaseAPI.class, " Exception : " + e.getMessage());
			throw e;
		}finally{
			if(!Utils.isNull(httpClient)){
				httpClient.dismiss();
			}
			request_num.decrementAndGet();
		}

		return response;
	}
	
	/**
	 * fileSize is ignored; the call delegates to doGet with the default timeout and one try.
	 */
	protected String doGet(Context context, String reqURL, String fileSize) throws Exception {
		return doGet(context, reqURL);
	}
}
