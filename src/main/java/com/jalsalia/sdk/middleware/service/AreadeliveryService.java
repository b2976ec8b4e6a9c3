/*
 * Asks the server whether an area can be delivered to and reduces the answer to a boolean. An
 * empty response counts as not deliverable.
 */
package com.jalsalia.sdk.middleware.service;

import android.content.Context;

import com.jalsalia.sdk.middleware.api.AreadeliveryAPI;
import com.jalsalia.sdk.middleware.param.AreadeliveryParam;
import com.jalsalia.sdk.util.MyLog;

import org.json.JSONObject;

/**
 * 添加地址时验证此地区是否可以提供发货
 * 
 * 
 */
public class AreadeliveryService extends BaseService
{

    private Context context;

    public AreadeliveryService(Context context)
    {
        this.context = context;
    }

    public boolean checkAreadelivery(String area_id) throws Exception
    {
        AreadeliveryParam param = new AreadeliveryParam();
        AreadeliveryAPI api = new AreadeliveryAPI(context);
        param.setService("jalsalia.shop.areadelivery.get");
        param.setArea_id(area_id);
        // Only the return field is requested, and it is the single value read back below.
        param.setFields("return");
        String jsondata = api.checkAreadelivery(param);
        MyLog.error(getClass(), "jsonData:" + jsondata);
        if (validateMessage(jsondata))
        {
            JSONObject jsonObject = new JSONObject(jsondata);
            Object temp = jsonObject.get("return");
            // The value is compared through its string form, so numeric 1 and the string '1' both
            // mean true. A missing key makes JSONObject.get throw.
            return temp.toString().equals("1");
        }
        return false;
    }
}
