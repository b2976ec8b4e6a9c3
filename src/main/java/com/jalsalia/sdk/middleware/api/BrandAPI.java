/*
 * Brand and sale-listing requests. Each method copies chosen fields of its param object into a
 * ParametersUtils, sometimes adding device and config values. It sends the resulting URL through
 * the inherited GET and returns the trimmed response body.
 */
package com.jalsalia.sdk.middleware.api;

import android.content.Context;

import com.jalsalia.sdk.middleware.param.BrandParam;
import com.jalsalia.sdk.middleware.param.NewBrandParam;
import com.jalsalia.sdk.middleware.param.NewPreBrandParam;
import com.jalsalia.sdk.middleware.param.ParametersUtils;
import com.jalsalia.sdk.util.SdkConfig;
import com.jalsalia.sdk.util.Utils;

public class BrandAPI extends BaseAPI {
	
	public BrandAPI(Context context) {
        super(context);
    }
	
	public String getNewJalsaliaSelling(NewBrandParam brandParam)throws Exception{
		ParametersUtils parametersUtils=new ParametersUtils(brandParam);
		parametersUtils.addParam("menu_id", brandParam.getMenu_id());
		parametersUtils.addParam("child_menu_id", brandParam.getChild_menu_id());
		parametersUtils.addParam("user_id", brandParam.getUser_id());
		// Screen width, screen height, the network type description and the fixed "android" client
		// value come from the device and Utils rather than from brandParam.
		parametersUtils.addParam("width", String.valueOf(Utils.getScreenWidth(context)));
		parametersUtils.addParam("height", String.valueOf(Utils.getScreenHeight(context)));
		parametersUtils.addParam("net", String.valueOf(Utils.getNetWorkTypeDescription(context)));
		parametersUtils.addParam("client", "android");
		parametersUtils.addParam("area_id", brandParam.getArea_id());
		// warehouse is read from the shared SdkConfig singleton, so it reflects whatever is
		// configured at call time.
		parametersUtils.addParam("warehouse", SdkConfig.self().getWarehouse());
		parametersUtils.addParam("is_brand_search", brandParam.getIs_brand_search());
		return doGet(context,parametersUtils.getReqURL());
	}
	
	public String getBrandSelling(BrandParam brandParam)throws Exception{
		ParametersUtils parametersUtils=new ParametersUtils(brandParam);
		// The special_id parameter is filled from the param's channel id, not from a field of the
		// same name.
		parametersUtils.addParam("special_id", String.valueOf(brandParam.getChannel_id()));
		parametersUtils.addParam("user_id", brandParam.getUser_id());
		return doGet(context,parametersUtils.getReqURL());
	}
	
	public String getJalsaliaDateBrand(BrandParam brandParam, int timeNum)throws Exception{
		ParametersUtils parametersUtils=new ParametersUtils(brandParam);
		parametersUtils.addParam("page", String.valueOf(brandParam.getPage()));
		parametersUtils.addParam("page_size", String.valueOf(brandParam.getPage_size()));
		// timeNum goes both into a named parameter and into the getReqURL(int) overload.
		parametersUtils.addStringParam("timeNum", timeNum);
		return doGet(context, parametersUtils.getReqURL(timeNum));
	}
	
	/**
	 * Sends the same three menu and user fields that start getNewJalsaliaSelling, without the
	 * device, area, warehouse and search values.
	 */
	public String getJalsaliaDateBrand_mobile(NewBrandParam brandParam)throws Exception{
		ParametersUtils parametersUtils=new ParametersUtils(brandParam);
		parametersUtils.addParam("menu_id", brandParam.getMenu_id());
		parametersUtils.addParam("child_menu_id", brandParam.getChild_menu_id());
		parametersUtils.addParam("user_id", brandParam.getUser_id());
		return doGet(context,parametersUtils.getReqURL());
	}
	
	/**
	 * Sends the same fields as getJalsaliaDateBrand_mobile, plus warehouse from SdkConfig and
	 * wap_consumer from the param.
	 */
	public String getNewJalsaliaPreSell(NewPreBrandParam brandParam) throws Exception{
		ParametersUtils parametersUtils = new ParametersUtils(brandParam);
		parametersUtils.addParam("menu_id", brandParam.getMenu_id());
		parametersUtils.addParam("child_menu_id", brandParam.getChild_menu_id());
		parametersUtils.addParam("user_id", brandParam.getUser_id());
		parametersUtils.addParam("warehouse", SdkConfig.self().getWarehouse());
		parametersUtils.addParam("wap_consumer", brandParam.getWap_consumer());
		return doGet(context, parametersUtils.getReqURL());
	}
}
