/*
 * Collects request parameters into a key-sorted map, can sign them with an MD5 over their joined
 * values plus a salt, and writes them as a URL-encoded query string after an API URL prefix. A
 * constructor seeds the map from a BaseParam and SdkConfig. Callers then add more entries, may
 * call makeSign, and finish with one of the URL builders. Each builder stores its result in reqURL
 * and throws unless "service" and "api_key" appear in it. wrapWapParameters is a separate static
 * helper that appends fixed WAP fields from a WapParam to a page URL.
 */
package com.jalsalia.sdk.middleware.param;

import com.jalsalia.sdk.util.Md5Util;
import com.jalsalia.sdk.util.SdkConfig;
import com.jalsalia.sdk.util.Utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class ParametersUtils {
	/**
	 * Keys sort by String.compareTo, so the URL and the signing input list entries in the same
	 * order, e.g. "api_key" before "app_name" before "service". The null branch returns 0, but
	 * addParam never stores a null key.
	 */
	private TreeMap<String, String> params = new TreeMap<String, String>(
			new Comparator<Object>() {
				public int compare(Object obj1, Object obj2) {
					if (obj1 == null || obj2 == null) {
						return 0;
					}
					return String.valueOf(obj1).compareTo(
							String.valueOf(obj2));
				}

			});
	/**
	 * Passed to SdkConfig.getApiUrlPrefix when a builder needs the default prefix.
	 */
	private BaseParam param;
	/**
	 * Holds the URL from the most recent builder call; each builder overwrites it.
	 */
	private String reqURL;

	/**
	 * Each value goes through addParam, so a getter that returns null leaves its key out instead
	 * of sending an empty value; client and client_type are both fixed to "android".
	 */
	public ParametersUtils(BaseParam param) {
		this.param = param;
		addStringParam("user_token", param.getUser_token());
		addStringParam("service", param.getService());
		addStringParam("ver", param.getVer());
		addStringParam("timestamp", param.getTimestamp());
		addStringParam("fields", param.getFields());
		addStringParam("format", param.getFormat());
		addStringParam("client", "android");
		addStringParam("client_type", "android");
		addStringParam("app_version", SdkConfig.self().getApp_version());
		addStringParam("mars_cid", param.getMobile_id());
		addStringParam("newcustomer", SdkConfig.self().getNewcustomer());
		addStringParam("app_name", param.getApp_name());
		addStringParam("api_key", SdkConfig.self().getApi_key());
	}
	
	/**
	 * @param param
	 * @param isAddNewcustomer 是否传递newcustomer字段
	 */
	public ParametersUtils(BaseParam param,boolean isAddNewcustomer) {
		// Same seeding as the one-argument constructor, except that client_type is never added and
		// newcustomer is added only when isAddNewcustomer is true.
		this.param = param;
		addStringParam("user_token", param.getUser_token());
		addStringParam("service", param.getService());
		addStringParam("ver", param.getVer());
		addStringParam("timestamp", param.getTimestamp());
		addStringParam("fields", param.getFields());
		addStringParam("format", param.getFormat());
		addStringParam("client", "android");
		addStringParam("app_version", SdkConfig.self().getApp_version());
		addStringParam("mars_cid", param.getMobile_id());
		if(isAddNewcustomer){
			addStringParam("newcustomer", SdkConfig.self().getNewcustomer());
		}
		addStringParam("app_name", param.getApp_name());
		addStringParam("api_key", SdkConfig.self().getApi_key());
	}
	
	/**
	 * wap请求参数处理
	 * @param url
	 * @param wapParam
	 * @return url
	 */
	public static String wrapWapParameters(String url, WapParam wapParam) {
		// When Utils.isNull accepts url, it is returned unchanged and wapParam is not read.
		if (!Utils.isNull(url)) {
			StringBuilder urlBuilder = new StringBuilder();
			urlBuilder.append(url);

			if(url.indexOf("?")<0)
			{
				urlBuilder.append("?") ;
			}
			// Values are appended as they are, with no URL encoding; a null string getter writes
			// the text null and an unset width or height writes 0.
			urlBuilder.append("&width=").append(wapParam.getWidth());
			urlBuilder.append("&height=").append(wapParam.getHeight());
			urlBuilder.append("&area_id=").append(wapParam.getArea_id());
			urlBuilder.append("&net=").append(wapParam.getNet());
			urlBuilder.append("&vipruid=").append(wapParam.getUser_id());
			urlBuilder.append("&app_name=").append(wapParam.getApp_name());
			urlBuilder.append("&source=").append(wapParam.getSource());
			urlBuilder.append("&warehouse=").append(wapParam.getWarehouse());
			urlBuilder.append("&app_version=").append(wapParam.getApp_version());
			urlBuilder.append("&client=").append(wapParam.getClient());
			urlBuilder.append("&mars_cid=").append(wapParam.getMars_cid());
			urlBuilder.append("&newcustomer=").append(wapParam.getNewcustomer());

			url = urlBuilder.toString();
		}
		return url;
	}

	/**
	 * Adds warehouse, then returns the live map itself, so entries the caller puts into it appear
	 * in later URLs; the arguments are ignored.
	 */
	public TreeMap<String, String> getReqURLMap(Object... objects) {
		addStringParam("warehouse", SdkConfig.self().getWarehouse());
		return params;
	}

	/**
	 * 添加请求参数，如果key为空或value为null，则不添加
	 * 
	 * @param key
	 * @param value
	 */
	public void addParam(String key, String value) {
		// An empty value is still stored; only a null or empty key or a null value is dropped.
		if (key == null || "".equals(key) || value == null) {
			return;
		}

		// Both sides are trimmed before storing, so " ver " and "ver" are one key, and a later
		// call for the same key replaces the earlier value.
		params.put(key.trim(), value.trim());
	}

	/**
	 * 添加普通参数
	 * 
	 * @param key
	 * @param value
	 */
	public void addStringParam(String key, String value) {
		this.addParam(key, value);
	}

	/**
	 * 添加数值参数
	 * 
	 * @param key
	 * @param value
	 */
	public void addStringParam(String key, Number value) {
		// Stores value.toString(), e.g. Integer 5 gives "5" and Double 1.0 gives "1.0"; value must
		// not be null.
		this.addParam(key, value.toString());
	}

	/**
	 * api签名辅助方法<br>
	 * 按map顺序拼接参数值<br>
	 * + salt加盐<br>
	 * -> 按请求编码转换<br>
	 * -> md5<br>
	 * 
	 * @param map
	 *            参数map
	 * @param salt
	 *            salt
	 * @param reqCharset
	 *            请求的参数编码
	 */
	public void makeSign(TreeMap<String, String> map, String salt,
			String reqCharset) {

		// Only the values are joined, in the map's key order and with no separators, then the
		// salt, e.g. {a:"1", b:"2"} with salt "s" encodes "12s" before the MD5. The digest is
		// stored as api_sign. If this is called again with the same map, the previous api_sign
		// value becomes part of the new input.
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		byte[] text = null;
		try {
			for (String key : map.keySet()) {
				os.write(map.get(key).getBytes(reqCharset));
			}

			// salt must be non-null, and reqCharset must be a charset name that String.getBytes
			// accepts.
			os.write(salt.getBytes(reqCharset));
			text = os.toByteArray();
			os.close();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// 计算sign
		String sign = Md5Util.makeMd5Sum(text);
		// 添加到参数
		this.addStringParam("api_sign", sign);
	}

	/**
	 * 获取组装后的参数
	 * 
	 * @param defaultUrl 请求地址前缀
	 * @return 完整的URL请求地址
	 */
	public String getIntermediateReqURL(String defaultUrl) {
		// warehouse is added before the loop, so it is part of the query; defaultUrl is used as
		// the prefix instead of the SdkConfig one.
		addStringParam("warehouse", SdkConfig.self().getWarehouse());

		StringBuilder urlBuilder = new StringBuilder();
		urlBuilder.append(defaultUrl);
		// Values are URL-encoded as UTF-8 and keys are written raw; if the encoding is rejected,
		// the raw value is used instead.
		for (Map.Entry<String, String> entry : params.entrySet()) {

			Object key = entry.getKey();
			Object val = entry.getValue();
			try {
				urlBuilder.append("&" + key + "="
						+ URLEncoder.encode(String.valueOf(val), "utf-8"));
			} catch (UnsupportedEncodingException e) {
				urlBuilder.append("&" + key + "=" + val);
			}
		}
		if (!urlBuilder.toString().equals("")) {
			reqURL = (urlBuilder.toString().replaceFirst("&", "?"));
		}
		// Both checks are plain substring searches over the whole URL, so a match in the prefix or
		// inside another value also passes.
		if(reqURL.indexOf("service")<0){
			throw new IllegalArgumentException("参数异常 ,请设置service参数"); 
		}
		if(reqURL.indexOf("api_key")<0){
			throw new IllegalArgumentException("参数异常 ,请设置api_key参数");
		}
		return reqURL;
	}
	
	/**
	 * Unlike the other builders, this one does not add warehouse; the rest of the assembly and the
	 * checks are the same as in getIntermediateReqURL.
	 */
	public String getOrderURL(String url){

		StringBuilder urlBuilder = new StringBuilder();
		// The given url is the prefix unless Utils.isNull accepts it, in which case the SdkConfig
		// prefix for param is used.
		urlBuilder.append(Utils.isNull(url) ? SdkConfig.self().getApiUrlPrefix(param) : url);
		for (Map.Entry<String, String> entry : params.entrySet()) {

			Object key = entry.getKey();
			Object val = entry.getValue();
			try {
				urlBuilder.append("&" + key + "="
						+ URLEncoder.encode(String.valueOf(val), "utf-8"));
			} catch (UnsupportedEncodingException e) {
				urlBuilder.append("&" + key + "=" + val);
			}
		}
		if (!urlBuilder.toString().equals("")) {
			reqURL = (urlBuilder.toString().replaceFirst("&", "?"));
		}
		if(reqURL.indexOf("service")<0){
			throw new IllegalArgumentException("参数异常 ,请设置service参数"); 
		}
		if(reqURL.indexOf("api_key")<0){
			throw new IllegalArgumentException("参数异常 ,请设置api_key参数");
		}
		return reqURL;
	}

	/**
	 * 获取组装后的参数
	 * 
	 * @param objects
	 * @return 完整的URL请求地址
	 */
	public String getReqURL(Object... objects) {
		// The arguments are ignored. It adds warehouse and builds on the SdkConfig prefix for
		// param, the same way as getIntermediateReqURL.
		addStringParam("warehouse", SdkConfig.self().getWarehouse());
		Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
		StringBuilder urlBuilder = new StringBuilder();
		Map.Entry<String, String> entry;
		urlBuilder.append(SdkConfig.self().getApiUrlPrefix(param));
		while (iterator.hasNext()) {
			entry = iterator.next();
			Object key = entry.getKey();
			Object val = entry.getValue();
			try {
				urlBuilder.append("&" + key + "="
						+ URLEncoder.encode(String.valueOf(val), "utf-8"));
			} catch (UnsupportedEncodingException e) {
				urlBuilder.append("&" + key + "=" + val);
			}
		}
		if (!urlBuilder.toString().equals("")) {
			reqURL = (urlBuilder.toString().replaceFirst("&", "?"));
		}
		if(reqURL.indexOf("service")<0){
			throw new IllegalArgumentException("参数异常 ,请设置service参数"); 
		}
		if(reqURL.indexOf("api_key")<0){
			throw new IllegalArgumentException("参数异常 ,请设置api_key参数");
		}
		
		return reqURL;
	}

	/**
	 * 获取组装后的参数
	 * 
	 * @param objects
	 * @return 完整的URL请求地址
	 */
	public String getReqURL(int objects) {
		// Has the same output as the varargs overload; the int is ignored, and a call such as
		// getReqURL(5) resolves to this overload.
		addStringParam("warehouse", SdkConfig.self().getWarehouse());

		StringBuilder urlBuilder = new StringBuilder();

		urlBuilder.append(SdkConfig.self().getApiUrlPrefix(param));
		for (Map.Entry<String, String> entry : params.entrySet()) {

			Object key = entry.getKey();
			Object val = entry.getValue();
			try {
				urlBuilder.append("&" + key + "="
						+ URLEncoder.encode(String.valueOf(val), "utf-8"));
			} catch (UnsupportedEncodingException e) {
				urlBuilder.append("&" + key + "=" + val);
			}
		}
		if (!urlBuilder.toString().equals("")) {
			reqURL = (urlBuilder.toString().replaceFirst("&", "?"));
		}
		if(reqURL.indexOf("service")<0){
			throw new IllegalArgumentException("参数异常 ,请设置service参数"); 
		}
		if(reqURL.indexOf("api_key")<0){
			throw new IllegalArgumentException("参数异常 ,请设置api_key参数");
		}
		return reqURL;
	}

	/**
	 * Builds the same URL as getReqURL(): adds warehouse, uses the SdkConfig prefix and
	 * URL-encodes each value.
	 */
	public String getEncodeReqURL() {
		addStringParam("warehouse", SdkConfig.self().getWarehouse());
		Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
		StringBuilder urlBuilder = new StringBuilder();
		Map.Entry<String, String> entry;
		urlBuilder.append(SdkConfig.self().getApiUrlPrefix(param));

		while (iterator.hasNext()) {
			entry = iterator.next();
			Object key = entry.getKey();
			Object val = entry.getValue();
			try {
				urlBuilder.append("&" + key + "="
						+ URLEncoder.encode(String.valueOf(val), "utf-8"));
			} catch (UnsupportedEncodingException e) {
				urlBuilder.append("&" + key + "=" + val);
			}
		}
		if (!urlBuilder.toString().equals("")) {
			reqURL = (urlBuilder.toString().replaceFirst("&", "?"));
		}
		if(reqURL.indexOf("service")<0){
			throw new IllegalArgumentException("参数异常 ,请设置service参数"); 
		}
		if(reqURL.indexOf("api_key")<0){
			throw new IllegalArgumentException("参数异常 ,请设置api_key参数");
		}
		return reqURL;
	}
}
