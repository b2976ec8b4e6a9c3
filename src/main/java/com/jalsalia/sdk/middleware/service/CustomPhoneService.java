/*
 * Looks up vendor contact information for a brand: getCustomPhone sends brand_id and sell_time_to
 * through CustomPhoneAPI and parses the reply into a CustomPhoneResult when validateMessage
 * accepts it, otherwise returning null.
 */
package com.jalsalia.sdk.middleware.service;

import android.content.Context;

import com.jalsalia.sdk.middleware.api.CustomPhoneAPI;
import com.jalsalia.sdk.middleware.model.CustomPhoneResult;
import com.jalsalia.sdk.middleware.param.CustomPhoneParam;
import com.jalsalia.sdk.util.JsonUtils;

public class CustomPhoneService extends BaseService{
	private Context context;
	private CustomPhoneAPI api;
	private CustomPhoneParam param;
	
	public CustomPhoneService(Context context){
		this.context=context;
	};
	
	public CustomPhoneResult getCustomPhone(String brand_id,String sell_time_to)throws Exception{
		CustomPhoneResult customPhoneResult = null;
		// param and api are replaced on every call.
		param=new CustomPhoneParam();
		api=new CustomPhoneAPI(context);
		param.setService("jalsalia.brand.vendorinfo.get");
		param.setBrand_id(brand_id);
		param.setSell_time_to(sell_time_to);
		jsonData=api.getPhone(param);
		if(validateMessage(jsonData)){
			customPhoneResult =JsonUtils.parseJson2Obj(jsonData, CustomPhoneResult.class);
		}
		return customPhoneResult;
	}
}
