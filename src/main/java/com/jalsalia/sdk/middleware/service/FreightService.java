/*
 * Fetches the freight settings through FreightAPI and parses them into a FreightResult, returning
 * null when validateMessage rejects the reply; exceptions propagate.
 */
package com.jalsalia.sdk.middleware.service;

import android.content.Context;

import com.jalsalia.sdk.middleware.api.FreightAPI;
import com.jalsalia.sdk.middleware.model.FreightResult;
import com.jalsalia.sdk.middleware.param.FreightParam;
import com.jalsalia.sdk.util.JsonUtils;

public class FreightService extends BaseService {
	private Context context;
	
	public FreightService(Context context){
		this.context = context;
	}
	
	public FreightResult getFreight() throws Exception{
		
		FreightAPI fApi = new FreightAPI(context);
		FreightParam fParam = new FreightParam();
		fParam.setService("platform.product.freight.get");
		fParam.setFields(FreightResult.class);
		
		FreightResult freight = null;
		jsonData = fApi.getFreight(fParam);
		if(this.validateMessage(jsonData)){
			// The reply is trimmed before parsing, while the validation above saw the untrimmed
			// text.
			freight = JsonUtils.parseJson2Obj(jsonData.trim(), FreightResult.class);
		}
		return freight;
	}
}
