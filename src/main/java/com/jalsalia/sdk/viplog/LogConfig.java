/*
 * Process-wide holder for log settings and session identity, reached through the single instance
 * returned by self(). Static helpers read and write typed values in preferences through
 * PreferencesUtils, and AqueryGet keeps its count totals there. Several getters pass straight
 * through to SdkConfig, while channel, user and session fields live only in memory. markInfo and
 * takeInfo form a one-shot hand-off, since taking a value removes it.
 */
package com.jalsalia.sdk.viplog;

import android.content.Context;

import com.jalsalia.sdk.util.PreferencesUtils;
import com.jalsalia.sdk.util.SdkConfig;
import com.jalsalia.sdk.util.Utils;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class LogConfig {
	public static final String START_TIME="start_time";//开始时间
	public static final String LOG_LONG="log_longitude";
	public static final String LOG_LAT="log_latitude";
	public static final String LOG_MONTH="log_month";
	// 页面次数，行为次数
	public static final String PAGE_TIME="page_time";
	public static final String ACTIVITY_TIME="activity_time";
	public static final String VIPRUID="vipruid";
	public static final String VIPRUID_EXPIRE_TIME="vipruid_expire_time";
	
	public static final String LOGCAT_TAG = "viplog";

	/**
	 * Read from SdkConfig once, when the class loads; setDebug changes this static flag for all
	 * code, including AqueryGet's field and title logging.
	 */
	public static boolean DEBUG = SdkConfig.self().isDebug(); //是否显示日志
    private final static LogConfig self = new LogConfig();

	Properties prop;//页面配置信息
    String app_version;//应用版本号
    public long time_deviation=0;//本地与服务器时间误差上传开始时间相减，即为时间误差
    public boolean log_switch=false;//log开发总开关
    String login_name;//登录用户名
    String ipAddress;
    String user_id;//userID
    String provinceID;//provinceID
    String session_id;//sessionID
    private Map<String,String> info_holder=new HashMap<String,String>();//信息暂存器
    String channel=null;
    String youmengID=null;

    private LogConfig(){}

    public static LogConfig self() {
        return self;
    }


    public void setDebug(boolean debug)
    {
        DEBUG = debug;
    }


    @SuppressWarnings("unchecked")
    public static <T> T getValueByKey(Context context,String key,Class<T> clazz){
        Object value = PreferencesUtils.getValueByKey(context,key,clazz);
        return Utils.isNull(value)? null : (T) value;
    }

    public static <T> void addConfigInfo(Context context,String key,T value){
        PreferencesUtils.addConfigInfo(context, key, value);
    }

    /**
     * 暂存信息，当对应模块取用后清空
     * @param key
     * @param value
     */
    public void markInfo(String key,String value){	
    	// A later markInfo with the same key replaces any value that has not yet been taken.
    	if(null!=info_holder)
    		info_holder.put(key, value);
	}

    /**
     * 取用暂存信息，取完清空
     * @param key
     * @return
     */
    public String takeInfo(String key){
    	// remove both returns and deletes the value, so a second take of the same key returns
    	// null.
    	return null!=info_holder?info_holder.remove(key):null;
    }
    
    public String getMid()
    {
    	return SdkConfig.self().getMid();
    }
    
    public String getUserID()
    {
    	return user_id;
    }

	public String getNewCustomer(){
		return SdkConfig.self().getNewcustomer();
	}

	public long getTime_deviation() {
		return time_deviation;
	}

	/**
	 * Returns the singleton so calls can be chained; setLog_switch does the same.
	 */
	public LogConfig setTime_deviation(long time_deviation) {
		this.time_deviation = time_deviation;
        return self;
	}


    public int getScreenWidth(Context application){
        return  Utils.getScreenWidth(application);
    }
    public int getScreenHeight(Context application){
        return Utils.getScreenHeight(application);
    }

    public String getStandbyId()
    {
    	return SdkConfig.self().getStandbyId();
    }

    public String getWarehouse()
    {
    	return SdkConfig.self().getWarehouse();
    }


	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public boolean isLog_switch() {
		return log_switch;
	}

	public LogConfig setLog_switch(boolean log_switch) {
		this.log_switch = log_switch;
        return self;
	}

	public String getYoumengID() {
		return youmengID;
	}

	public void setYoumengID(String youmengID) {
		this.youmengID = youmengID;
	}

	public String getApp_version() {
		return app_version;
	}

	public void setApp_version(String app_version) {
		this.app_version = app_version;
	}

	public String getAppName() {
		return SdkConfig.self().getAppName();
	}

	public void setSessionId(String sessionID) {
		this.session_id = sessionID;
	}

	public void setUserID(String userID) {
		this.user_id = userID;
	}

	public void setLoginName(String login_name) {
		this.login_name = login_name;
	}

	public void setProvinceID(String provinceID) {
		this.provinceID = provinceID;
	}

	public void setIpAddress(String ip) {
		this.ipAddress=ip;
	}


	public void mapPage(Properties map){
		// Stores the caller's Properties object itself; getPageMapping returns that same object.
		prop=map;
	}
	
	public Properties getPageMapping(){
		return prop;
	}
	
	public String getSessionUserName(){
		return SdkConfig.self().getUserID();
	}
}
