/*
 * Issues two GET requests for warehouse data: all warehouses filtered by type and req_param, and
 * the cross-warehouse item list for a client type; each returns the raw response string.
 */
package com.jalsalia.sdk.middleware.api;

import android.content.Context;

import com.jalsalia.sdk.middleware.param.AcrossWarehouseParam;
import com.jalsalia.sdk.middleware.param.ParametersUtils;
import com.jalsalia.sdk.middleware.param.WarehouseParam;

public class WarehouseAPI extends BaseAPI {

    public WarehouseAPI(Context ctx) {
        super(ctx);
    }

    /**
     * 所有仓信息
     * @return
     * @throws Exception
     */
    public String getWarehouse(WarehouseParam param)throws Exception{
        ParametersUtils jointUtils = new ParametersUtils(param);
        // type and req_param are forwarded exactly as the param holds them; no validation happens
        // here.
        jointUtils.addStringParam("type", param.getType());
        jointUtils.addStringParam("req_param", param.getReq_param());
        return doGet(context, jointUtils.getReqURL());

    }

    /**
     * 跨仓品列表
     * @return
     * @throws Exception
     */
    public String getAcrossWarehouse(AcrossWarehouseParam param) throws Exception{
        ParametersUtils jointUtils = new ParametersUtils(param);
        // Only client_type is added on top of the fields ParametersUtils takes from the param.
        jointUtils.addStringParam("client_type", param.getClient_type());
        return doGet(context, jointUtils.getReqURL());
    }



}
