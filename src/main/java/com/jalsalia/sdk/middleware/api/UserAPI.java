/*
 * Builds the user account requests: registration and login in plain and https forms, Alipay and
 * third-party token lookups, account binding, user info, temporary tokens and gift card counts.
 * Every method fills a ParametersUtils from its param, adds endpoint fields with addStringParam
 * and returns the server's raw response string. Registration and login are sent by doPost as a
 * parameter map; all the others are GET requests with their fields in the URL.
 */
package com.jalsalia.sdk.middleware.api;

import android.content.Context;

import com.jalsalia.sdk.middleware.param.ParametersUtils;
import com.jalsalia.sdk.middleware.param.TempTokenParam;
import com.jalsalia.sdk.middleware.param.ThirdPartyUserParam;
import com.jalsalia.sdk.middleware.param.UserParam;
import com.jalsalia.sdk.util.MyLog;
import com.jalsalia.sdk.util.SdkConfig;

import java.util.TreeMap;

public class UserAPI extends BaseAPI {

	public UserAPI(Context ctx) {
		super(ctx);
	}

	/**
	 * 注册接口
	 * 
	 * @return
	 * @throws Exception
	 */
	public String regist(UserParam param) throws Exception{
		ParametersUtils jointUtils = new ParametersUtils(param);
		jointUtils.addStringParam("login_type", param.getLogin_type());
		jointUtils.addStringParam("login_id", param.getLogin_id());
		jointUtils.addStringParam("use_name", param.getUse_name());
		jointUtils.addStringParam("password", param.getPassword());
		jointUtils.addStringParam("gender", param.getGender());
		jointUtils.addStringParam("birthday", param.getBirthday());
		jointUtils.addStringParam("invite", param.getInvite());
		jointUtils.addStringParam("verify_token", param.getVerify_token());
		// resp_format is passed as the int 1 rather than a string, and each of the four
		// registration and login methods sends it.
		jointUtils.addStringParam("resp_format", 1);
		// Posts to the prefix SdkConfig derives from this param, while registHttps posts the same
		// field set to the https prefix; the two build identical fields, so a new registration
		// field belongs in both.
		return doPost(context, SdkConfig.self().getApiUrlPrefix(param), jointUtils.getReqURLMap(true));
	}

	/**
	 * 注册接口
	 *
	 * @return
	 * @throws Exception
	 */
	public String registHttps(UserParam param) throws Exception{
		ParametersUtils jointUtils = new ParametersUtils(param);
		jointUtils.addStringParam("login_type", param.getLogin_type());
		jointUtils.addStringParam("login_id", param.getLogin_id());
		jointUtils.addStringParam("use_name", param.getUse_name());
		jointUtils.addStringParam("password", param.getPassword());
		jointUtils.addStringParam("gender", param.getGender());
		jointUtils.addStringParam("birthday", param.getBirthday());
		jointUtils.addStringParam("invite", param.getInvite());
		jointUtils.addStringParam("verify_token", param.getVerify_token());
		jointUtils.addStringParam("resp_format", 1);

		// The map is built with true exactly as in regist, so both registration paths post the
		// same keys and differ only in target prefix and the log line below.
		TreeMap<String, String> reqURLMap = jointUtils.getReqURLMap(true);
		String content = doPost(context, SdkConfig.self().getApihttpsUrlPrefix(),reqURLMap);
		// the response may carry the user's token, so only its arrival is logged
		MyLog.error(getClass(),"https content received");
		return content;
	}

	/**
     * 支付宝登录接口
     * 
     * @return
     * @throws Exception
     */
	public String alipayLogin(UserParam param) throws Exception{
		ParametersUtils jointUtils = new ParametersUtils(param);
		jointUtils.addStringParam("user_token", param.getUser_token());
		jointUtils.addStringParam("app_data", param.getApp_data());
		jointUtils.addStringParam("ip", param.getIp());
		return doGet(context, jointUtils.getReqURL());
	}
	
	/**
     * 获取支付宝用户信息接口
     * 
     * @return
     * @throws Exception
     */
	public String getAlipayAccessToken(ThirdPartyUserParam param) throws Exception{
		ParametersUtils jointUtils = new ParametersUtils(param);
		jointUtils.addStringParam("user_token", param.getUser_token());
		jointUtils.addStringParam("thirdparty", param.getThirdparty());
		jointUtils.addStringParam("trd_uid", param.getTrd_uid());
		// Takes a ThirdPartyUserParam instead of a UserParam and adds the thirdparty name and
		// trd_uid alongside the user token.
		return doGet(context, jointUtils.getReqURL());
	}

	/**
	 * 登陆接口
	 * 
	 * @return
	 * @throws Exception
	 */
	public String login(UserParam param) throws Exception{
		ParametersUtils jointUtils = new ParametersUtils(param);
		jointUtils.addStringParam("login_id", param.getLogin_id());
		jointUtils.addStringParam("password", param.getPassword());
		jointUtils.addStringParam("verify_token", param.getVerify_token());
		jointUtils.addStringParam("resp_format", 1);
		// Login sends a smaller set than regist: login_id, password, verify_token and resp_format;
		// loginHttps builds the same set for the https prefix.
		return doPost(context, SdkConfig.self().getApiUrlPrefix(param), jointUtils.getReqURLMap(true));
	}

	/**
	 * 登陆接口 https
	 *
	 * @return
	 * @throws Exception
	 */
	public String loginHttps(UserParam param) throws Exception{
		ParametersUtils jointUtils = new ParametersUtils(param);
		jointUtils.addStringParam("login_id", param.getLogin_id());
		jointUtils.addStringParam("password", param.getPassword());
		jointUtils.addStringParam("verify_token", param.getVerify_token());
		jointUtils.addStringParam("resp_format", 1);
		TreeMap<String, String> reqURLMap = jointUtils.getReqURLMap(true);
		// Unlike registHttps, the response is returned directly with no log line.
		return doPost(context, SdkConfig.self().getApihttpsUrlPrefix(),reqURLMap);
	}

	/**
	 * 其他账号绑定
	 * 
	 * @return
	 * @throws Exception
	 */
	public String otherAccount(UserParam param) throws Exception{
		ParametersUtils jointUtils = new ParametersUtils(param);
		jointUtils.addStringParam("api_type", param.getApi_type());
		jointUtils.addStringParam("access_key", param.getAccess_key());
		// otherAccount and bindBlog are the only GET requests here built with getReqURL(true);
		// bindBlog also sends the user token, otherAccount does not.
		return doGet(context, jointUtils.getReqURL(true));
	}

	/**
	 * 微博自动绑定
	 * 
	 * @return
	 * @throws Exception
	 */
	public String bindBlog(UserParam param) throws Exception{
		ParametersUtils jointUtils = new ParametersUtils(param);
		jointUtils.addStringParam("api_type", param.getApi_type());
		jointUtils.addStringParam("access_key", param.getAccess_key());
		jointUtils.addStringParam("user_token", param.getUser_token());
		return doGet(context, jointUtils.getReqURL(true));
	}
	
	/**
	 * 获取用户信息接口
	 * 
	 * @return
	 * @throws Exception
	 */
	public String getUserBaseInfo(UserParam param) throws Exception{
		ParametersUtils jointUtils = new ParametersUtils(param);
		jointUtils.addStringParam("user_token", param.getUser_token());
		// getUserBaseInfo and getGiftCardNum add the same single user_token field, so their
		// requests differ only through the param passed in.
		return doGet(context, jointUtils.getReqURL());
	}
	
	/**
	 * 获取临时token
	 * 
	 * @return
	 * @throws Exception
	 */
	public String getTempToken(TempTokenParam param) throws Exception{
		ParametersUtils jointUtils = new ParametersUtils(param);
		jointUtils.addStringParam("ip", param.getIp());
		jointUtils.addStringParam("source", param.getSource());
		// Needs no user token; only ip and source are added to the param's own fields.
		return doGet(context, jointUtils.getReqURL());
	}
	
	/**
	 * 获取用户礼品卡个数
	 * @param param
	 * @return
	 * @throws Exception
	 */
	public String getGiftCardNum(UserParam param) throws Exception{
		ParametersUtils jointUtils = new ParametersUtils(param);
		jointUtils.addStringParam("user_token", param.getUser_token());
		return doGet(context, jointUtils.getReqURL());
	}

}
