/*
 * Wraps the user-address and area remote services: listing, adding, updating and deleting a user's
 * addresses, walking the province, city, district and street area levels, and looking up zip codes
 * and warehouses. It also registers a guest with a first address. Methods fill a parameter object
 * with a service name and fields, send it through AddressAPI and parse the body only after
 * BaseService.validateMessage accepts it. An empty body therefore gives null, while a known error
 * string throws. The param and api fields and the inherited jsonData are reassigned by the calls
 * that use them, so an instance carries state from its latest request.
 */
package com.jalsalia.sdk.middleware.service;

import android.content.Context;

import com.jalsalia.sdk.middleware.api.AddressAPI;
import com.jalsalia.sdk.middleware.model.AddressRegisterResult;
import com.jalsalia.sdk.middleware.model.AddressResult;
import com.jalsalia.sdk.middleware.model.AreaInfo;
import com.jalsalia.sdk.middleware.model.AreaList;
import com.jalsalia.sdk.middleware.model.Area;
import com.jalsalia.sdk.middleware.model.WarehouseResult;
import com.jalsalia.sdk.middleware.model.ZipcodeResult;
import com.jalsalia.sdk.middleware.param.AddressParam;
import com.jalsalia.sdk.middleware.param.AreaNewParam;
import com.jalsalia.sdk.middleware.param.ZipcodeParam;
import com.jalsalia.sdk.util.JsonUtils;
import com.jalsalia.sdk.util.MyLog;
import com.jalsalia.sdk.util.StringHelper;
import com.jalsalia.sdk.util.Utils;

import java.util.ArrayList;

/**
 * 用户地址服务
 */
public class AddressService extends BaseService
{

    /**
     * Level codes for getAreaCopyList; each one chooses which parent field of the area request
     * receives the caller's id.
     */
    public static final int ProvinceType = 1;
    public static final int CityType = 2;
    public static final int DistrictType = 3;
    public static final int StreetType = 4;

    private Context context;
    /**
     * Per-call holders replaced at the start of each address method. getZipcode reassigns only
     * api, while getAreaCopyList and addAddressWithRegister keep both as locals.
     */
    private AddressParam param;
    private AddressAPI api;

    public AddressService(Context context)
    {
        this.context = context;
    }

    /**
     * 获取用户地址列表
     *
     * @param user_token
     * @return
     * @throws Exception
     */
    public ArrayList<AddressResult> getAddresses(String user_token) throws Exception
    {
        ArrayList<AddressResult> result = null;
        param = new AddressParam();
        api = new AddressAPI(context);
        param.setService("jalsalia.user.addresses.get");
        param.setUser_token(user_token);
        param.setFields(AddressResult.class);
        // Failures from the request onward are logged and swallowed here, so callers see null
        // instead of an exception. getAddress below is the variant that lets such errors reach the
        // caller.
        try
        {
            jsonData = api.getAddressList(param); // jsonData 为传入的json对象
            MyLog.debug(getClass(), jsonData);
            if (validateMessage(jsonData))
            {
                ArrayList<AddressResult> list = JsonUtils.parseJson2List(jsonData, AddressResult.class);
                // area_id为空的address属于bug数据，屏蔽之
                result = new ArrayList<AddressResult>();
                // Entries whose area_id Utils.isNull reports as null are dropped. For example,
                // three addresses where one lacks an area_id return a list of two.
                for(AddressResult a : list)
                {
                    if(!Utils.isNull(a.getArea_id()))
                        result.add(a);
                }
                // Only the temporary parsed list is emptied; the kept entries are already
                // referenced from result.
                list.clear();
            }

        } catch (Exception e)
        {
            MyLog.error(getClass(), "getAddresses Exception:" + e.getMessage());
            e.printStackTrace();
        }
        return result;
    }
    
    /**
     * 获取用户地址列表
     * 
     * @param user_token
     * @return
     * @throws Exception
     */
    public ArrayList<AddressResult> getAddress(String user_token) throws Exception
    {
        ArrayList<AddressResult> result = null;
        param = new AddressParam();
        api = new AddressAPI(context);
        param.setService("jalsalia.user.addresses.get");
        param.setUser_token(user_token);
        param.setFields(AddressResult.class);
        
        // Same request as getAddresses but sent through api.getAddress and without a catch, so
        // network, parsing and validateMessage errors all propagate.
        jsonData = api.getAddress(param); // jsonData 为传入的json对象
        MyLog.debug(getClass(), jsonData);
        if (validateMessage(jsonData))
        {
            ArrayList<AddressResult> list = JsonUtils.parseJson2List(jsonData, AddressResult.class);
            // area_id为空的address属于bug数据，屏蔽之
            result = new ArrayList<AddressResult>();
            for(AddressResult a : list)
            {
                if(!Utils.isNull(a.getArea_id()))
                    result.add(a);
            }
            list.clear();
        }
        return result;
    }

    /**
     * 添加一条用户地址
     *
     * @param user_token 用户登录token
     * @param consignee 消费者名字
     * @param area_id 区域id
     * @param address 详细地址
     * @param postcode 邮政编码
     * @param mobile 手机
     * @param transport_day 配送时间
     * @return address_id 地址对应的id
     * @throws Exception
     */
    public String addAddress(String user_token, String consignee, String area_id, String address, String postcode, String mobile,int transport_day) throws Exception
    {
        String result = null;
        param = new AddressParam();
        api = new AddressAPI(context);
        param.setService("jalsalia.user.addresses.add");
        // Only address_id is requested, and it is read back from the response as a string; an
        // empty response leaves the result null.
        param.setFields("address_id");
        param.setUser_token(user_token);
        param.setConsignee(consignee);
        param.setArea_id(area_id);
        param.setAddress(address);
        param.setPostcode(postcode);
        param.setMobile(mobile);
        // The landline number is always sent blank from this method; only addAddressWithRegister
        // takes a tel value from its caller.
        param.setTel("");
        param.setTransport_day(transport_day);

        jsonData = api.addAddress(param); // jsonData 为传入的json对象
        if (validateMessage(jsonData))
        {
            result = JsonUtils.getJson2String(jsonData, "address_id");
        }
        return result;
    }

    /**
     * 删除一条用户地址
     *
     * @param user_token 用户登录token
     * @param address_id 用户地址id
     * @throws Exception
     */
    public void deleteAddress(String user_token, String address_id) throws Exception
    {
        param = new AddressParam();
        api = new AddressAPI(context);
        param.setService("jalsalia.user.addresses.delete");

        param.setUser_token(user_token);
        param.setAddress_id(address_id);
        // Nothing is returned. The call matters only through validateMessage, which throws on a
        // token failure or a known error string and returns quietly on an empty body.
        jsonData = api.delAddress(param); // jsonData 为传入的json对象
        if (validateMessage(jsonData))
        {
        }
    }

    /**
     * 修改一条用户地址
     *
     * @param user_token 用户登录token
     * @param address_id 用户地址id
     * @param consignee 消费者名字
     * @param area_id 区域id
     * @param address 详细地址
     * @param postcode 邮政编码
     * @param mobile 手机
     * @throws Exception
     * @return AddressResult 更新后的地址详细信息
     */
    public AddressResult upAddress(String user_token, String address_id, String consignee, String area_id, String address, String postcode, String mobile,int transport_day) throws Exception
    {
        AddressResult result = null;
        param = new AddressParam();
        api = new AddressAPI(context);
        param.setService("jalsalia.user.addresses.update");
        param.setUser_token(user_token);
        param.setAddress_id(address_id);
        param.setConsignee(consignee);
        param.setArea_id(area_id);
        param.setAddress(address);
        param.setPostcode(postcode);
        param.setMobile(mobile);
        // As in addAddress, tel is sent blank, while transport_day is passed through as the
        // caller's int.
        param.setTel("");
        param.setTransport_day(transport_day);

        jsonData = api.upAddress(param); // jsonData 为传入的json对象

        if (validateMessage(jsonData))
        {
            // The response is parsed as a single updated address rather than a list; an empty body
            // gives null.
            result = JsonUtils.parseJson2Obj(jsonData, AddressResult.class);
        }
        return result;
    }

    /**
     * 获取省市区街道地区列表
     *
     * @param id
     * @param type
     * @return
     */
    public AreaList getAreaCopyList(String id, int type) throws Exception
    {
        // The returned AreaList is built fresh with its own list and info, then filled from the
        // parsed response, so callers never receive the parsed object itself.
        AddressAPI api = new AddressAPI(context);
        AreaNewParam param = new AreaNewParam();
        AreaList areaList = new AreaList();
        AreaList returnAreaList = new AreaList();
        returnAreaList.list = new ArrayList<>();
        returnAreaList.info = new AreaInfo();

        param.setService("jalsalia.shop.areanew.get");
        param.setFields(Area.class);
        // The id is the parent of the level wanted. For DistrictType it goes into the city field
        // and for StreetType into the district field, while ProvinceType and CityType both put it
        // in the province field. A type outside the four constants sets no parent field.
        switch (type)
        {
            case ProvinceType:
                // A setter failure is only logged, so the request is still sent after any of these
                // cases.
                try
                {
                    param.setProvince(id);
                } catch (Exception e)
                {
                    MyLog.error(AddressService.class, e.getMessage());
                }
                break;
            case CityType:
                try
                {
                    param.setProvince(id);
                } catch (Exception e)
                {
                    MyLog.error(AddressService.class, e.getMessage());
                }
                break;
            case DistrictType:
                try
                {
                    param.setCity(id);
                } catch (Exception e)
                {
                    MyLog.error(AddressService.class, e.getMessage());
                }
                break;
            case StreetType:
                try
                {
                    param.setDistrict(id);
                } catch (Exception e)
                {
                    MyLog.error(AddressService.class, e.getMessage());
                }
                break;
        }

        jsonData = api.getCopyArea(param); // jsonData 为传入的json对象
        MyLog.debug(AddressService.class, "getAreaCopyList jsonData->" + jsonData);
        if (validateMessage(jsonData))
        {
            areaList = JsonUtils.parseJson2Obj(jsonData, AreaList.class);
        }
        // The parsed entries are added to the fresh list, and the info reference is taken over as
        // is.
        returnAreaList.list.addAll(areaList.list);
        returnAreaList.info = areaList.info;
        return returnAreaList;
    }

    /**
     * 根据area_id获取仓储地址
     *
     * @param area_id
     * @return 仓库地址
     * @throws Exception
     */
    public String getWarehouse(String area_id) throws Exception
    {

        // Delegates the lookup to WarehouseService and returns only its warehouse string, logging
        // that value first.
        WarehouseResult result = new WarehouseService(context).getWarehouseResult(area_id);
        MyLog.error(getClass(), result.getWarehouse());
        return result.getWarehouse();
    }

    public ArrayList<ZipcodeResult> getZipcode(String areaid) throws Exception
    {
        ArrayList<ZipcodeResult> result = null;
        api = new AddressAPI(context);
        ZipcodeParam param = new ZipcodeParam();
        param.setService("jalsalia.shop.zipcode.get");
        param.setFields(ZipcodeResult.class);
        param.setArea_id(areaid);
        jsonData = api.getZipcode(param);
        // Returns null when the response is empty; otherwise the whole body is parsed as a list of
        // ZipcodeResult.
        if (validateMessage(jsonData))
        {
            result = JsonUtils.parseJson2List(jsonData, ZipcodeResult.class);
        }
        // Logged after validation, so a body that makes validateMessage throw never reaches this
        // log line.
        MyLog.debug(getClass(), "getZipcode ->" + jsonData);
        return result;
    }

    /**
     * 新增地址注册接口
     * 
     * @param consignee
     * @param area_id
     * @param address
     * @param postcode
     * @param mobile
     * @param tel
     * @param transport_day
     * @param guest_token
     * @return
     * @throws Exception
     */
    public AddressRegisterResult addAddressWithRegister(String consignee, String area_id, String address, String postcode, String mobile, String tel, String transport_day,
            String guest_token) throws Exception
    {
        AddressAPI api = new AddressAPI(context);
        AddressParam param = new AddressParam();
        param.setService("mobile.useraccount.address.register");
        // The requested fields include the new account's user_token and wap_token alongside
        // address_id, not just the address result.
        param.setFields("code,data,msg,user_token,wap_token,address_id");

        param.setConsignee(consignee);
        param.setArea_id(area_id);
        param.setAddress(address);
        param.setPostcode(postcode);
        param.setMobile(mobile);
        param.setTel(tel);
        // A non-numeric transport_day falls back to 1: '3' becomes 3, while 'abc' becomes 1.
        param.setTransport_day(StringHelper.isNumeric(transport_day) ? Integer.valueOf(transport_day) : 1);
        param.setGuest_token(guest_token);
        AddressRegisterResult result = null;
        // A local json_data holds the body, so this call leaves the inherited jsonData field
        // untouched.
        String json_data = api.addAddressRegister(param);
        if (validateMessage(json_data))
        {
            result = JsonUtils.parseJson2Obj(json_data, AddressRegisterResult.class);
        }
        return result;
    }

}
