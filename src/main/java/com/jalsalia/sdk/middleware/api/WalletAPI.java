/*
 * Wraps wallet requests: balance, records, phone verification codes, phone rebinding, password
 * reset and public key lookup. Each method copies its param into a ParametersUtils, adds the
 * endpoint's fields and returns the raw response string. walletBind and walletResetPassword, the
 * two that carry a password, are sent by doPost as a map from getReqURLMap(); all the others are
 * GET requests with fields in the URL.
 */
package com.jalsalia.sdk.middleware.api;

import android.content.Context;

import com.jalsalia.sdk.middleware.param.ParametersUtils;
import com.jalsalia.sdk.middleware.param.WalletBindParam;
import com.jalsalia.sdk.middleware.param.WalletCheckVerifyCodeParam;
import com.jalsalia.sdk.middleware.param.WalletCodeCheckParam;
import com.jalsalia.sdk.middleware.param.WalletCodeParam;
import com.jalsalia.sdk.middleware.param.WalletGetParam;
import com.jalsalia.sdk.middleware.param.WalletGetPublicKeyParam;
import com.jalsalia.sdk.middleware.param.WalletGetVerifyCodeParam;
import com.jalsalia.sdk.middleware.param.WalletParam;
import com.jalsalia.sdk.middleware.param.WalletResetPasswrodParam;
import com.jalsalia.sdk.util.SdkConfig;

public class WalletAPI extends BaseAPI {
	
	public WalletAPI(Context ctx) {
		super(ctx);
	}

	public String wallet(WalletParam param) throws Exception{
		ParametersUtils jointUtils = new ParametersUtils(param);
		jointUtils.addStringParam("user_token", param.getUser_token());
		return doGet(context, jointUtils.getReqURL());
	}
	
	/**
	 * Pages through wallet records; type, page and page_size are forwarded as the param holds
	 * them, with no defaults or range checks here.
	 */
	public String walletGet(WalletGetParam param) throws Exception{
		ParametersUtils jointUtils = new ParametersUtils(param);
		jointUtils.addStringParam("user_token", param.getUser_token());
		jointUtils.addStringParam("type", param.getType());
		jointUtils.addStringParam("page", param.getPage());
		jointUtils.addStringParam("page_size", param.getPage_size());
		return doGet(context, jointUtils.getReqURL());
	}
	
	/**
	 * walletCheckCode sends the same mobile_num key together with veriCode, pairing with the code
	 * requested here.
	 */
	public String walletCode(WalletCodeParam param) throws Exception{
		ParametersUtils jointUtils = new ParametersUtils(param);
		jointUtils.addStringParam("mobile_num", param.getMobile_num());
		return doGet(context, jointUtils.getReqURL());
	}
	
	public String walletCheckCode(WalletCodeCheckParam param) throws Exception{
		ParametersUtils jointUtils = new ParametersUtils(param);
		jointUtils.addStringParam("mobile_num", param.getMobile_num());
		jointUtils.addStringParam("veriCode", param.getVeriCode());
		return doGet(context, jointUtils.getReqURL());
	}
	
	/**
	 * Sends both old and new mobile with the user token and password; the map is taken by
	 * getReqURLMap() without the true argument UserAPI passes.
	 */
	public String walletBind(WalletBindParam param) throws Exception{
		ParametersUtils jointUtils = new ParametersUtils(param);
		jointUtils.addStringParam("old_mobile", param.getOld_mobile());
		jointUtils.addStringParam("new_mobile", param.getNew_mobile());
		jointUtils.addStringParam("user_token", param.getUser_token());
		jointUtils.addStringParam("password", param.getPassword());
		return doPost(context, SdkConfig.self().getApiUrlPrefix(param), jointUtils.getReqURLMap());
	}
	
	public String walletResetPassword(WalletResetPasswrodParam param) throws Exception{
		ParametersUtils jointUtils = new ParametersUtils(param);
		jointUtils.addStringParam("mobile", param.getMobile());
		jointUtils.addStringParam("password", param.getPassword());
		jointUtils.addStringParam("user_token", param.getUser_token());
		return doPost(context, SdkConfig.self().getApiUrlPrefix(param), jointUtils.getReqURLMap());
	}
	
	/**
	 * This pair adds activity_code to the mobile number, unlike walletCode and walletCheckCode,
	 * and the check sends its code under verify_code rather than veriCode.
	 */
	public String walletGetVerifyCode(WalletGetVerifyCodeParam param) throws Exception{
		ParametersUtils jointUtils = new ParametersUtils(param);
		jointUtils.addStringParam("mobile_num", param.getMobile_num());
		jointUtils.addStringParam("activity_code", param.getActivity_code());
		return doGet(context, jointUtils.getReqURL());
	}
	
	public String walletCheckVerifyCode(WalletCheckVerifyCodeParam param) throws Exception{
		ParametersUtils jointUtils = new ParametersUtils(param);
		jointUtils.addStringParam("mobile_num", param.getMobile_num());
		jointUtils.addStringParam("activity_code", param.getActivity_code());
		jointUtils.addStringParam("verify_code", param.getVerify_code());
		return doGet(context, jointUtils.getReqURL());
	}
	
	/**
	 * Identifies the user by user_id, whereas the other wallet calls that name a user send
	 * user_token.
	 */
	public String walletGetPublicKey(WalletGetPublicKeyParam param) throws Exception{
		ParametersUtils jointUtils = new ParametersUtils(param);
		jointUtils.addStringParam("user_id", param.getUser_id());
		return doGet(context, jointUtils.getReqURL());
	}
}
