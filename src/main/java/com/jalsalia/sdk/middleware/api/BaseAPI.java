package com.jalsalia.sdk.middleware.api;

import android.content.Context;
import android.net.Proxy;

import com.a.a_2;
import com.a.b.b;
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
	public static final int REQUEST_TIMEOUT = 15000;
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
		String resPonse = "";
		a_2 httpClient = null;
		request_num.incrementAndGet();
		try {
			if (!Utils.isNetworkAvailable(context)) {
				throw new NotConnectionException();
			}
			if(SdkConfig.self().isDebug()){
				MyLog.info(BaseAPI.class, " reqURL : " + reqURL);
			}
			httpClient = new a_2(context);
			b cb = new b();
			if (Utils.isWap()) {
				cb.a(Proxy.getDefaultHost(), Proxy.getDefaultPort());
			}
			cb.a(timeOutMills);
			cb.b(tryCounts);
			((b) cb.a(reqURL)).a(String.class);
			httpClient.b(cb);
			MyLog.info(BaseAPI.class, " cb.getStatus() : " + cb.g());
			if (cb.g().g() != 200) {
				throw new NetworkErrorException("http status:" +cb.g().g());
			}
			resPonse = ((String) cb.f()).trim();
			if(SdkConfig.self().isDebug()){
				MyLog.info(BaseAPI.class, " resPonse : " + resPonse);	
			}
		}catch (Exception e) {
			com.a.c.a_2.a(e);
			MyLog.error(BaseAPI.class, " Exception : " + e.getMessage());
			throw e;
		}finally{
			if(!Utils.isNull(httpClient)){
				httpClient.d();
			}
			request_num.decrementAndGet();
		}
		return resPonse;
	}
	
	protected String doPost(Context context, String reqURL, TreeMap<String, String> params, int timeOutMills, int tryCounts) throws Exception {
		String resPonse = "";
		a_2 httpClient = null;
		request_num.incrementAndGet();
		try {
			if(SdkConfig.self().isDebug()){
				MyLog.info(BaseAPI.class, " reqURL : " + reqURL);	
			}
			httpClient = new a_2(context);
			b cb = new b();
			if (Utils.isWap()) {
				cb.a(Proxy.getDefaultHost(), Proxy.getDefaultPort());
			}
			cb.a(timeOutMills);
			cb.b(tryCounts);
			for (Map.Entry<String, String> entry : params.entrySet()) {
				if (entry != null) {
					cb.a(entry.getKey(), (Object) entry.getValue());
				}
			}
			((b) cb.a(reqURL)).a(String.class);
			httpClient.b(cb);
			MyLog.info(BaseAPI.class, " cb.getStatus() : " + cb.g());
			if (cb.g().g() != 200) {
				throw new NetworkErrorException("http status:" +cb.g().g());
			}
			resPonse = ((String) cb.f()).trim();
			if(SdkConfig.self().isDebug()){
				MyLog.info(BaseAPI.class, " resPonse : " + resPonse);	
			}
		}catch (Exception e) {
			com.a.c.a_2.a(e);
			MyLog.error(BaseAPI.class, " Exception : " + e.getMessage());
			throw e;
		}finally{
			if(!Utils.isNull(httpClient)){
				httpClient.d();
			}
			request_num.decrementAndGet();
		}

		return resPonse;
	}
	
	protected String doGet(Context context, String reqURL, String fileSize) throws Exception {
		return doGet(context, reqURL);
	}
}
