/*
 * Wraps start-up GET requests for server time, start page data, a newer start page variant and the
 * app menu. Each method copies its param into a ParametersUtils, adds the endpoint's fields and
 * returns the raw response string from doGet. Only getTime uses the two-argument doGet; the other
 * three pass 5000 and 0 to the four-argument overload.
 */
package com.jalsalia.sdk.middleware.api;

import android.content.Context;

import com.jalsalia.sdk.middleware.param.AppStartInfoParam;
import com.jalsalia.sdk.middleware.param.BaseParam;
import com.jalsalia.sdk.middleware.param.NewAppStartInfoParam;
import com.jalsalia.sdk.middleware.param.ParametersUtils;
import com.jalsalia.sdk.middleware.param.TimeParam;
import com.jalsalia.sdk.util.SdkConfig;
import com.jalsalia.sdk.util.Utils;

public class TimeAPI extends BaseAPI {

	public TimeAPI(Context ctx) {
		super(ctx);
	}
	
	/**
	 * 获取时间
	 * @param param
	 * @return
	 * @throws Exception
	 */
	public String getTime(TimeParam param) throws Exception{
        ParametersUtils jointUtils = new ParametersUtils(param);
        return doGet(context, jointUtils.getReqURL());
	}
	/**
	 * 启动页数据
	 * @param param
	 * @return
	 * @throws Exception
	 */
	public String getAppStartInfo(AppStartInfoParam param) throws Exception{
        ParametersUtils jointUtils = new ParametersUtils(param);
        jointUtils.addParam("resolution", param.getResolution());
		jointUtils.addParam("client", param.getClient());
        // Unlike getTime, this uses the doGet overload that takes 5000 and 0 as extra arguments,
        // the same call getNewAppStartInfo and getNewAppMenu make.
        return doGet(context, jointUtils.getReqURL(),5000, 0);
	}
	
	/**
	 * 新的启动页数据
	 * @param param
	 * @return
	 * @throws Exception
	 */
	public String getNewAppStartInfo(NewAppStartInfoParam param) throws Exception{
		ParametersUtils jointUtils = new ParametersUtils(param);
		jointUtils.addParam("client", param.getClient());
		jointUtils.addParam("user_id", param.getUser_id());
		// Width, height and network type are read from the device through the inherited context at
		// call time, not from the param, so each request reflects the current screen and
		// connection.
		jointUtils.addParam("width", String.valueOf(Utils.getScreenWidth(context)));
		jointUtils.addParam("height", String.valueOf(Utils.getScreenHeight(context)));
		jointUtils.addParam("net", String.valueOf(Utils.getNetWorkTypeDescription(context)));
		jointUtils.addParam("area_id", param.getArea_id());
		// Warehouse comes from the SdkConfig singleton, so whatever it holds when this runs is
		// sent, not a value carried by the param.
		jointUtils.addParam("warehouse", SdkConfig.self().getWarehouse());
		return doGet(context, jointUtils.getReqURL(),5000, 0);
	}

    /**
     * Adds no endpoint fields; only what ParametersUtils takes from the BaseParam itself goes into
     * the URL.
     */
    public String getNewAppMenu(BaseParam param) throws Exception{
        ParametersUtils jointUtils = new ParametersUtils(param);
        return doGet(context, jointUtils.getReqURL(),5000, 0);
    }


}
