/*
 * Holds the request parameters shared by the API parameter classes that extend it: version,
 * response format, charsets, paging, requested fields, warehouse, device id and user token.
 * Several getters read from the SdkConfig singleton instead of the instance, so the device id and
 * timestamp depend on that configuration being in place before a request is built.
 */
package com.jalsalia.sdk.middleware.param;

import com.jalsalia.sdk.util.SdkConfig;

import java.lang.reflect.Field;

/**
 * 基础参数类
 *  
 * 此类封装了API的一些公共参数，主要分两部分：1.基础请求参数 2.用户(接入商)鉴权信息
 *
 */
public class BaseParam {

    /* 基础请求参数 */

	/** 
	 * 时间戳，精确到秒。
	 */
    public long timestamp;
    
    /**
     * 版本号。
     */
    private String ver = "2.0";
    public String mobile_id = null; //设备ID
    
	/**
	 * Lazily fills the device id from SdkConfig on the first call that finds it null, then caches
	 * it. A value assigned to the public field beforehand is returned as is. A null from SdkConfig
	 * leaves the field null, so the next call asks again.
	 */
	public String getMobile_id() {
		if (mobile_id == null) {
			mobile_id = SdkConfig.self().getMid();
		}
		return mobile_id;
	}
    
	/** 仓码 */
	public String warehouse;

	public void setWarehouse(String warehouse) {
		this.warehouse = warehouse;
	}

    private String app_name; //业务代码
    private String service;  //服务名称
    
    /** 用户令牌 */
    private String user_token; //用户令牌
    
    /**
     * 指定返回的结果集格式。
     */
    private String format = "json"; //返回结果格式

    /**
     * 请求的字符编码，默认为utf-8
     */
    private String _input_charset = "UTF-8"; //提交字符集
    private String _output_charset = "UTF-8"; //返回字符集

    /** 分页参数 */
    private int page = 1; //页号
    private int page_size = 10; //每页记录数
    private String fields; //请求的字段

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getUser_token() {
		return user_token;
	}

	public void setUser_token(String user_token) {
		this.user_token = user_token;
	}

	public String getApi_key(String api_key) {
        return api_key;
    }

    public String getApi_secret(String api_secret) {
        return api_secret;
    }

    public String getFields() {
		return fields;
	}

	/**
	 * Builds a comma-separated list of the class's declared field names, private ones included, in
	 * the order reflection returns them. For fields a and b the builder holds "a,b,", and the
	 * trailing comma is cut to give "a,b". A class with no fields gives an empty string.
	 */
	public <T> void setFields(Class<T> bean) {
		StringBuilder f = new StringBuilder();
		Field[] fieldnames = bean.getDeclaredFields();
		if (fieldnames != null) {
			for (Field field : fieldnames) {
				f.append(field.getName());
				f.append(",");
			}
		} else {
			f.append(",");
		}
		String fs = f.toString();
		// 去掉末尾的","，没有字段时保持为空
		this.fields = fs.length() > 0 ? fs.substring(0, fs.length() - 1) : fs;
	}

	/**
	 * Joins the arguments' string forms with commas. For example ("id", "name", 3) gives
	 * "id,name,3", and no arguments give an empty string. A null array fails at fields.length.
	 */
	public <T> void setFields(T... fields) {
		StringBuilder f = new StringBuilder();

		int i = 0;
		int len = fields.length;
		for (T field : fields) {
			f.append(field);
			if (i != len - 1) {
				// 只有前N-1个元素需要添加","
				f.append(",");
			}
			i++;
		}

		this.fields = f.toString();
	}

	public void setFields(String fields) {
		this.fields = fields;
	}

	public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String get_input_charset() {
        return _input_charset;
    }

    public void set_input_charset(String inputCharset) {
        this._input_charset = inputCharset;
    }

    public String get_output_charset() {
        return _output_charset;
    }

    public void set_output_charset(String outputCharset) {
        this._output_charset = outputCharset;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public String getVer() {
		return ver;
	}

	public void setVer(String ver) {
		this.ver = ver;
	}

	/**
	 * Computed anew on each call: SdkConfig's server time value is added to
	 * System.currentTimeMillis, and the sum is divided by 1000 with truncation. So 2500 plus 10000
	 * gives 12.
	 */
	public long getTimestamp() {
		/*
		 * 请求时间戳为当前时间的精确到秒的(服务器的修正值)
		 */
        return (SdkConfig.self().getServer_time() + System.currentTimeMillis()) / 1000L;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    class Api {
        public String apiKey;
        public String api_secret;
    }

	public String getApp_name() {
		return SdkConfig.self().getAppName();
	}

	public void setApp_name(String app_name) {
		this.app_name = app_name;
	}
}
