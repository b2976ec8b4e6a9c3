/*
 * Fetches the list of payment channels. getPayChannel sends mobile.pay.channel.get through a new
 * PayChannelAPI, logs the response, and parses it into a PayChannelListResult only after
 * validateMessage accepts it; otherwise it returns null.
 */
package com.jalsalia.sdk.middleware.service;

import android.content.Context;

import com.jalsalia.sdk.middleware.api.PayChannelAPI;
import com.jalsalia.sdk.middleware.model.PayChannelListResult;
import com.jalsalia.sdk.middleware.param.PayChannelParam;
import com.jalsalia.sdk.util.JsonUtils;
import com.jalsalia.sdk.util.MyLog;

public class PayChannelService extends BaseService{

	private Context context =null;
	private PayChannelParam parem;
	private PayChannelAPI api;
	/**
	 * 构造器
	 * @param context
	 */
	public PayChannelService(Context context) {
		this.context = context;
	}
	
	/**
	 * 获得支付渠道列表
	 * @return
	 */
	public PayChannelListResult getPayChannel() throws Exception{
		api = new PayChannelAPI(context);
		parem = new PayChannelParam();
		parem.setService("mobile.pay.channel.get");
		try {
			jsonData = api.getPayChannel(parem);
			MyLog.debug(getClass(), jsonData);
			if(this.validateMessage(jsonData)){
				return JsonUtils.parseJson2Obj(jsonData, PayChannelListResult.class);
			}
		} catch (Exception e) {
			// Exceptions are printed and then rethrown, so callers still receive them.
			e.printStackTrace();
			throw e;
		}
		
		return null;
	}
}
