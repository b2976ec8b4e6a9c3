/*
 * Wraps brand-related remote calls: each public method fills a parameter object with a service
 * name, a field list and the caller's values, sends it through BrandAPI or BeautyAPI, checks the
 * reply with the inherited validateMessage, and parses it with JsonUtils into a model. The raw
 * reply is kept in the inherited jsonData field. The api, param, list and newBrandDateList fields
 * are overwritten by the calls that use them, so they hold only the most recent call's objects. A
 * reply that fails validation gives null, while request and parse errors propagate as exceptions.
 */
package com.jalsalia.sdk.middleware.service;

import android.content.Context;
import android.util.Log;

import com.jalsalia.sdk.middleware.api.BeautyAPI;
import com.jalsalia.sdk.middleware.api.BrandAPI;
import com.jalsalia.sdk.middleware.model.BeautyResult;
import com.jalsalia.sdk.middleware.model.BrandDateResult;
import com.jalsalia.sdk.middleware.model.BrandResult;
import com.jalsalia.sdk.middleware.model.NewBrandResult;
import com.jalsalia.sdk.middleware.model.NewPreBrandResult;
import com.jalsalia.sdk.middleware.param.BeautyParam;
import com.jalsalia.sdk.middleware.param.BrandParam;
import com.jalsalia.sdk.middleware.param.NewBrandParam;
import com.jalsalia.sdk.middleware.param.NewPreBrandParam;
import com.jalsalia.sdk.util.JsonUtils;
import com.jalsalia.sdk.util.MyLog;
import com.jalsalia.sdk.util.SdkConfig;
import com.jalsalia.sdk.util.SortUtils;
import com.jalsalia.sdk.util.Utils;

import java.util.ArrayList;

public class BrandService extends  BaseService{
	private Context context;
	
	/**
	 * Holds the last result of getBrandSelling, which resets it to null at the start of each call.
	 */
	ArrayList<BrandResult> list = null;
	/**
	 * Holds the last result of getJalsaliaDateBrand, which likewise resets it before each request.
	 */
	BrandDateResult newBrandDateList = null;
	private BrandParam param;
	private BrandAPI api;
	
	public BrandService(Context context){
		this.context = context;
	}
	
	public NewBrandResult getNewJalsaliaSelling(String menu_id,String child_menu_id,String uid,int sort_type,String area_id,String is_brand_search) throws Exception{
		NewBrandResult newbranddata = null;
		api = new BrandAPI(context);
		NewBrandParam param=new NewBrandParam();
		param.setService("multsupplier.brand.sellingOfswitch.get");
		param.setMenu_id(menu_id);
		param.setChild_menu_id(child_menu_id);
		param.setUser_id(uid);
		// The short fixed field list is sent only when both menu ids are null; if either one is
		// set, the fields are taken from BrandResult.
		if(menu_id == null && child_menu_id == null){
			param.setFields("brand_id,brand_name,special_field,special_field_value,mobile_image_two,mobile_image_one,pms_activetips,sell_time_from,sell_time_to");		
			}else{
				param.setFields(BrandResult.class);
			}
		// When Utils.isNull(area_id) is true, a fixed default area id is sent in its place.
		param.setArea_id(Utils.isNull(area_id)?"104104":area_id);
		param.setIs_brand_search(is_brand_search);
		jsonData = api.getNewJalsaliaSelling(param);
		MyLog.debug(getClass(), "jsonData:" + jsonData);
		if(validateMessage(jsonData)){
			newbranddata=JsonUtils.parseJson2Obj(jsonData, NewBrandResult.class);
			// Only sort_type 0 passes the parsed data list to SortUtils keyed on the getSell_mark
			// accessor; any other value keeps the order parsed from the reply.
			if(sort_type==0){
				 SortUtils.sortByInteger(newbranddata.getData(), "getSell_mark", null, null, null);}
		}
		return newbranddata;
	}


	public ArrayList<BrandResult> getBrandSelling(int channel_id,String uid) throws Exception{		
		api = new BrandAPI(context);
		
		param = new BrandParam();
		param.setService("platform_brand_exclusive_get");
		param.setChannel_id(channel_id);
		String[] fields = {"brand_id","index_image","brand_name","agio","logo","sell_time_from","sell_time_to","special_field","special_field_value"
				,"banner_image_url","sell_mark","sell_mark_value"};
		param.setFields(fields);
		param.setUser_id(uid);
		// Clearing the field first makes a failed validation return null rather than the previous
		// call's list.
		list = null;
		jsonData = api.getBrandSelling(param);
		MyLog.debug(getClass(), "jsonData:" + jsonData);
		if(validateMessage(jsonData)){
			list = JsonUtils.parseJson2List(jsonData, BrandResult.class);
		}
		
		return list;
	}
	
	public ArrayList<BeautyResult> getBeautys(String uid) throws Exception{
		BeautyParam beautyParam=new BeautyParam();
		beautyParam.setService("jalsalia.brand.beauty.get");
		beautyParam.setPage(1);
		// The paging and filter values are fixed here, and only uid comes from the caller.
		beautyParam.setPage_size(0);
		beautyParam.setCat_id(0);
		beautyParam.setSort(0);
		beautyParam.setStock(0);
		beautyParam.setFields(BeautyResult.class);
		beautyParam.setUser_id(uid);
		BeautyAPI beautyAPI=new BeautyAPI(context);
		// The warehouse from the SdkConfig singleton is sent alongside the parameters.
		jsonData =beautyAPI.getBeauty(beautyParam,SdkConfig.self().getWarehouse());
		if(validateMessage(jsonData)){
			return JsonUtils.parseJson2List(jsonData, BeautyResult.class);
		}
		return null;
		
	}
	/**
	 * 即将发售品牌
	 * @param timeNum
	 * @return BrandDateResult
	 * @throws Exception 
	 */
	public BrandDateResult getJalsaliaDateBrand(int timeNum) throws Exception{
		
		Log.e("", "getJalsaliaTimeline");
		api = new BrandAPI(context);
		
		param = new BrandParam();
		param.setService("mobile.brand.dates.get");
		param.setPage(1);
		// Requests page 1 with a page size of 2000.
		param.setPage_size(2000);
		param.setFields(BrandDateResult.class);
		newBrandDateList = null;
		// timeNum goes to the API as a separate argument, not through param.
		jsonData = api.getJalsaliaDateBrand(param,timeNum);		
		MyLog.error(getClass(), jsonData);
		if(this.validateMessage(jsonData)){
			newBrandDateList=JsonUtils.parseJson2Obj(jsonData, BrandDateResult.class);
		}
		return newBrandDateList;
	}
	/**
	 * 即将发售品牌
	 * @param menu_id
	 * @param child_menu_id
	 * @param uid
	 * @return BrandDateResult
	 * @throws Exception
	 */
	public BrandDateResult getJalsaliaDateBrand_mobile(String menu_id,String child_menu_id,String uid) throws Exception{
		BrandDateResult brandDateResult = null;
		Log.e("", "getJalsaliaTimeline");
		api = new BrandAPI(context);
		// This local NewBrandParam shadows the param field, so this call leaves the field
		// untouched.
		NewBrandParam param = new NewBrandParam();
		param.setService("mobile.brand.sellingsoon.get");
		param.setMenu_id(menu_id);
		param.setChild_menu_id(child_menu_id);
		param.setUser_id(uid);
		param.setFields(BrandDateResult.class);
		jsonData = api.getJalsaliaDateBrand_mobile(param);
		MyLog.error(getClass(), jsonData);
		if(validateMessage(jsonData)){
			brandDateResult = JsonUtils.parseJson2Obj(jsonData, BrandDateResult.class);
		}
     	return brandDateResult;
	}
	/**
	 * 品牌预热
	 * @param menu_id
	 * @param child_menu_id
	 * @param uid
	 * @return NewPreBrandResult
	 * @throws Exception 
	 */
     public NewPreBrandResult getNewJalsaliaPreSell(String menu_id,String child_menu_id,String uid) throws Exception{
		NewPreBrandResult pre_brand_results = null;
		api = new BrandAPI(context);
		// This local param also shadows the field, leaving the stored BrandParam as it was.
		NewPreBrandParam param=new NewPreBrandParam();
		param.setService("mobile.brand.sellingpreview.get");
		param.setMenu_id(menu_id);
		param.setChild_menu_id(child_menu_id);
		param.setUser_id(uid);
		param.setWap_consumer("");
		param.setFields(NewPreBrandResult.class);
		jsonData = api.getNewJalsaliaPreSell(param);
		MyLog.debug(getClass(), "jsonData:" + jsonData);
		if(validateMessage(jsonData)){
			pre_brand_results=JsonUtils.parseJson2Obj(jsonData, NewPreBrandResult.class);
		}
		return pre_brand_results;
	}
}
