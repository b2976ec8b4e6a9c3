/*
 * Fetches the domain mapping for a given version through HostRouterAPI and parses it into a
 * HostRouterResult.
 */
package com.jalsalia.sdk.middleware.service;

import android.content.Context;

import com.jalsalia.sdk.middleware.api.HostRouterAPI;
import com.jalsalia.sdk.middleware.model.HostRouterResult;
import com.jalsalia.sdk.middleware.param.HostRouterParam;
import com.jalsalia.sdk.util.JsonUtils;

public class HostRouterService extends BaseService {

	private Context context;
	
	private HostRouterParam parem;
	
	public HostRouterService(Context context){
		this.context = context;
	}
	
	public HostRouterResult getHostRouterList(int version){
		
		parem = new HostRouterParam();
		HostRouterAPI hostRouterAPI = new HostRouterAPI(context);
		parem.setService("platform_domain_mapping_get");
		parem.setVersion(version);
		
		// Any exception is printed and swallowed, and a null or rejected reply also ends in null,
		// so callers cannot tell these cases apart.
		try {
			jsonData = hostRouterAPI.getHostRouter(parem);
			if(jsonData != null){
				if(this.validateMessage(jsonData)){
					return JsonUtils.parseJson2Obj(jsonData, HostRouterResult.class);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
