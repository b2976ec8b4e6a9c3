package com.jalsalia.sdk.util;

import de.greenrobot.event.EventBus;

/**
 * SDK 的全局设置: 由应用启动时填写. 服务器地址都是设置, 默认指向本机(127.0.0.1).
 */
public class SdkConfig {

	private static final SdkConfig self = new SdkConfig();

	private boolean debug = false;
	private boolean enableHttps = false;
	private String apiUrlPrefix = "http://127.0.0.1:8090/vips-mobile/router.do";
	private String apihttpsUrlPrefix = "http://127.0.0.1:8090/vips-mobile/router.do";
	private String cartUrlPrefix = "http://127.0.0.1:8090/vips-mobile/router.do?";
	private String apiVipLogUrlPrefix = "http://127.0.0.1:8091/log";
	private String imageUrlPrefix = "http://127.0.0.1:8090/";
	private String fakeIp = "127.0.0.1";
	private String warehouse;
	private String app_version;
	private String standbyId;
	private String newcustomer;
	private String mid;
	private String appName;
	private String umenId;
	private String userID;
	private long server_time = 0;
	private String api_key = "jalsalia_android";

	private SdkConfig() {
	}

	public static SdkConfig self() {
		return self;
	}

	public boolean isDebug() {
		return debug;
	}

	public SdkConfig setDebug(boolean debug) {
		this.debug = debug;
		return this;
	}

	public boolean isEnableHttps() {
		return enableHttps;
	}

	public SdkConfig setEnableHttps(boolean enableHttps) {
		this.enableHttps = enableHttps;
		return this;
	}

	/**
	 * @param param 请求参数(middleware BaseParam), 所有服务共用一个入口
	 */
	public String getApiUrlPrefix(Object param) {
		return apiUrlPrefix;
	}

	public SdkConfig setApiUrlPrefix(String apiUrlPrefix) {
		this.apiUrlPrefix = apiUrlPrefix;
		return this;
	}

	public String getApihttpsUrlPrefix() {
		return apihttpsUrlPrefix;
	}

	public SdkConfig setApihttpsUrlPrefix(String apihttpsUrlPrefix) {
		this.apihttpsUrlPrefix = apihttpsUrlPrefix;
		return this;
	}

	public String getCartUrlPrefix() {
		return cartUrlPrefix;
	}

	public SdkConfig setCartUrlPrefix(String cartUrlPrefix) {
		this.cartUrlPrefix = cartUrlPrefix;
		return this;
	}

	public String getApiVipLogUrlPrefix() {
		return apiVipLogUrlPrefix;
	}

	public SdkConfig setApiVipLogUrlPrefix(String apiVipLogUrlPrefix) {
		this.apiVipLogUrlPrefix = apiVipLogUrlPrefix;
		return this;
	}

	public String getImageUrlPrefix() {
		return imageUrlPrefix;
	}

	public String getFakeIp() {
		return fakeIp;
	}

	public String getWarehouse() {
		return warehouse;
	}

	public SdkConfig setWarehouse(String warehouse) {
		this.warehouse = warehouse;
		return this;
	}

	public String getApp_version() {
		return app_version;
	}

	public SdkConfig setApp_version(String app_version) {
		this.app_version = app_version;
		return this;
	}

	public String getStandbyId() {
		return standbyId;
	}

	public String getNewcustomer() {
		return newcustomer;
	}

	public String getMid() {
		return mid;
	}

	public SdkConfig setMid(String mid) {
		this.mid = mid;
		return this;
	}

	public String getAppName() {
		return appName;
	}

	public SdkConfig setAppName(String appName) {
		this.appName = appName;
		return this;
	}

	public String getUmenId() {
		return umenId;
	}

	public String getUserID() {
		return userID;
	}

	public SdkConfig setUserID(String userID) {
		this.userID = userID;
		return this;
	}

	/**
	 * @return 服务器时间与本地时间之差(毫秒)
	 */
	public long getServer_time() {
		return server_time;
	}

	/**
	 * @return 每个接口请求都带的 api_key
	 */
	public String getApi_key() {
		return api_key;
	}

	public SdkConfig setApi_key(String api_key) {
		this.api_key = api_key;
		return this;
	}

	public EventBus getEventBus() {
		return EventBus.getDefault();
	}
}
