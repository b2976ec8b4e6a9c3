/*
 * Builds and sends the address-book requests. Each method wraps its param object in a
 * ParametersUtils, adds the fields the request needs, turns that into a URL and hands it to the
 * inherited doGet, which returns the trimmed response body as a String. Two URL styles are used.
 * The list and single-address lookups call getIntermediateReqURL with a prefix that SdkConfig
 * derives from the same param object. The add, delete, update, area, zipcode and register requests
 * call getReqURL. Every request goes out as an HTTP GET, and connection or non-200 failures reach
 * the caller as exceptions from BaseAPI.
 */
package com.jalsalia.sdk.middleware.api;

import android.content.Context;

import com.jalsalia.sdk.middleware.param.AddressParam;
import com.jalsalia.sdk.middleware.param.AreaNewParam;
import com.jalsalia.sdk.middleware.param.ParametersUtils;
import com.jalsalia.sdk.middleware.param.ZipcodeParam;
import com.jalsalia.sdk.util.SdkConfig;

public class AddressAPI extends BaseAPI {

	public AddressAPI(Context context) {
		super(context);
	}

	/**
	 * Adds no fields of its own, so only the URL prefix that SdkConfig picks for addressParam and
	 * whatever ParametersUtils takes from the object shape the request.
	 */
	public String getAddressList(AddressParam addressParam) throws Exception {
		ParametersUtils parametersUtils = new ParametersUtils(addressParam);
		String reqURL = parametersUtils.getIntermediateReqURL(
				SdkConfig.self().getApiUrlPrefix(
				addressParam));
		return doGet(context, reqURL);
	}

	/**
	 * Built exactly like getAddressList, so the result depends only on the contents of the
	 * AddressParam passed in.
	 */
	public String getAddress(AddressParam addressParam) throws Exception {
		ParametersUtils parametersUtils = new ParametersUtils(addressParam);
		String reqURL = parametersUtils.getIntermediateReqURL(
				SdkConfig.self().getApiUrlPrefix(
				addressParam));
		return doGet(context, reqURL);
	}

	/**
	 * All seven address fields are added before getReqURL is called, so they are registered by the
	 * time the URL is produced.
	 */
	public String addAddress(AddressParam addressParam) throws Exception {
		ParametersUtils parametersUtils = new ParametersUtils(addressParam);
		parametersUtils.addStringParam("consignee", addressParam.getConsignee());
		parametersUtils.addStringParam("area_id", addressParam.getArea_id());
		parametersUtils.addStringParam("address", addressParam.getAddress());
		parametersUtils.addStringParam("postcode", addressParam.getPostcode());
		parametersUtils.addStringParam("mobile", addressParam.getMobile());
		parametersUtils.addStringParam("tel", addressParam.getTel());
		parametersUtils.addStringParam("transport_day", addressParam.getTransport_day());
		return doGet(context, parametersUtils.getReqURL());
	}

	public String delAddress(AddressParam addressParam) throws Exception {
		ParametersUtils parametersUtils = new ParametersUtils(addressParam);
		parametersUtils.addStringParam("address_id", addressParam.getAddress_id());
		return doGet(context, parametersUtils.getReqURL());
	}

	/**
	 * Sends the same seven fields as addAddress, with address_id added first.
	 */
	public String upAddress(AddressParam addressParam) throws Exception {
		ParametersUtils parametersUtils = new ParametersUtils(addressParam);
		parametersUtils.addStringParam("address_id", addressParam.getAddress_id());
		parametersUtils.addStringParam("consignee", addressParam.getConsignee());
		parametersUtils.addStringParam("area_id", addressParam.getArea_id());
		parametersUtils.addStringParam("address", addressParam.getAddress());
		parametersUtils.addStringParam("postcode", addressParam.getPostcode());
		parametersUtils.addStringParam("mobile", addressParam.getMobile());
		parametersUtils.addStringParam("tel", addressParam.getTel());
		parametersUtils.addStringParam("transport_day", addressParam.getTransport_day());
		return doGet(context, parametersUtils.getReqURL());
	}

	/**
	 * Takes an AreaNewParam despite the parameter name, and sends the four place levels: province,
	 * city, district and street.
	 */
	public String getCopyArea(AreaNewParam addressParam) throws Exception {
		ParametersUtils parametersUtils = new ParametersUtils(addressParam);
		parametersUtils.addStringParam("province", addressParam.getProvince());
		parametersUtils.addStringParam("city", addressParam.getCity());
		parametersUtils.addStringParam("district", addressParam.getDistrict());
		parametersUtils.addStringParam("street", addressParam.getStreet());
		return doGet(context, parametersUtils.getReqURL());
	}
	
	public String getZipcode(ZipcodeParam param)throws Exception{
		ParametersUtils parametersUtils = new ParametersUtils(param);
		parametersUtils.addStringParam("area_id", param.getArea_id());
		return doGet(context, parametersUtils.getReqURL());
	}
	
	/**
	 * Sends the same fields as addAddress, with guest_token added last.
	 */
	public String addAddressRegister(AddressParam addressParam) throws Exception {
		ParametersUtils parametersUtils = new ParametersUtils(addressParam);
		parametersUtils.addStringParam("consignee", addressParam.getConsignee());
		parametersUtils.addStringParam("area_id", addressParam.getArea_id());
		parametersUtils.addStringParam("address", addressParam.getAddress());
		parametersUtils.addStringParam("postcode", addressParam.getPostcode());
		parametersUtils.addStringParam("mobile", addressParam.getMobile());
		parametersUtils.addStringParam("tel", addressParam.getTel());
		parametersUtils.addStringParam("transport_day", addressParam.getTransport_day());
		parametersUtils.addStringParam("guest_token", addressParam.getGuest_token());
		return doGet(context, parametersUtils.getReqURL());
	}

}
