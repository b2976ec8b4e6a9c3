/*
 * Looks up warehouse data for an address, and whether cross-border warehouse purchase is enabled
 * for the Android client. Each request goes through WarehouseAPI, and the reply is parsed when
 * validateMessage accepts it. Both methods log the raw reply, swallow exceptions and return null
 * on any failure.
 */
package com.jalsalia.sdk.middleware.service;

import android.content.Context;

import com.jalsalia.sdk.middleware.api.WarehouseAPI;
import com.jalsalia.sdk.middleware.model.AcrossWarehouseResult;
import com.jalsalia.sdk.middleware.model.WarehouseResult;
import com.jalsalia.sdk.middleware.param.AcrossWarehouseParam;
import com.jalsalia.sdk.middleware.param.WarehouseParam;
import com.jalsalia.sdk.util.JsonUtils;
import com.jalsalia.sdk.util.MyLog;

public class WarehouseService extends BaseService {

	private Context context;

	/**
	 * api and param are instance fields reassigned on every getWarehouseResult call, so
	 * overlapping calls on one instance share them; getAcrossWarehouse uses its own local api
	 * instead.
	 */
	private WarehouseAPI api;
	private WarehouseParam param;
	private AcrossWarehouseParam mAcrossWarehouseParam;

	public WarehouseService(Context context) {
		super();
		this.context = context;
	}

	/**
	 * 获取仓库信息
	 * 
	 * @param address
	 *            请求参数
	 */
	public WarehouseResult getWarehouseResult(String address) {

		param = new WarehouseParam();
		api = new WarehouseAPI(context);
		param.setService("platform.warehouse.get");
		param.setType(1);
		param.setReq_param(address);
		param.setFields(WarehouseResult.class);
		try {
			jsonData = api.getWarehouse(param);
			// Logs the whole raw reply at error level before validation, on every call.
			MyLog.error(getClass(), "jsonData:" + jsonData);
			if (validateMessage(jsonData)) {
				WarehouseResult warehouseResult = JsonUtils.parseJson2Obj(jsonData,
						WarehouseResult.class);
				return warehouseResult;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 是否支持跨境仓购买
	 */
	public AcrossWarehouseResult getAcrossWarehouse() {

		mAcrossWarehouseParam = new AcrossWarehouseParam();
		WarehouseAPI api = new WarehouseAPI(context);
		mAcrossWarehouseParam.setService("mobile.config.acrossWarehouse.get");
		// client_type is fixed to "android" rather than taken from the caller.
		mAcrossWarehouseParam.setClient_type("android");
		mAcrossWarehouseParam.setFields(AcrossWarehouseResult.class);
		try {
			jsonData = api.getAcrossWarehouse(mAcrossWarehouseParam);
			MyLog.error(getClass(), "jsonData:" + jsonData);
			if (validateMessage(jsonData)) {
				AcrossWarehouseResult warehouseResult = JsonUtils.parseJson2Obj(jsonData,
						AcrossWarehouseResult.class);
				return warehouseResult;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
