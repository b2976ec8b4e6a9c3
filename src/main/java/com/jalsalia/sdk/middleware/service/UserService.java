/*
 * Sends user account requests through UserAPI and parses each reply into a model: wallet login,
 * third-party token lookup, password and third-party login, account binding, registration, profile
 * and points lookup, a temporary token and a gift card count. Most methods replace the shared api
 * field, many also replace the param field, and they write the inherited jsonData, so one instance
 * holds the state of its latest call. When validateMessage rejects a reply, every method returns
 * null, except bindBlog, which returns -1. The static isOldInterface flag chooses the model that
 * wapLogin parses into.
 */
package com.jalsalia.sdk.middleware.service;

import android.content.Context;

import com.jalsalia.sdk.middleware.api.UserAPI;
import com.jalsalia.sdk.middleware.model.AlipayAccessTokenResult;
import com.jalsalia.sdk.middleware.model.NewGiftResult;
import com.jalsalia.sdk.middleware.model.OtherLoginResult;
import com.jalsalia.sdk.middleware.model.TempTokenResult;
import com.jalsalia.sdk.middleware.model.UserResult;
import com.jalsalia.sdk.middleware.param.TempTokenParam;
import com.jalsalia.sdk.middleware.param.ThirdPartyUserParam;
import com.jalsalia.sdk.middleware.param.UserParam;
import com.jalsalia.sdk.util.JsonUtils;
import com.jalsalia.sdk.util.Md5Util;
import com.jalsalia.sdk.util.MyLog;
import com.jalsalia.sdk.util.SdkConfig;
import com.jalsalia.sdk.util.Utils;

import org.json.JSONObject;

/**
 * 用户互动数据交互层
 */

public class UserService extends BaseService {

    /**
     * This flag is static and mutable, so setting it affects every UserService instance. True
     * makes wapLogin parse into UserResult, and false (the default) into OtherLoginResult.
     */
    public static boolean isOldInterface = false;
    private UserAPI api;
    private UserParam param;
    private Context context;

    public UserService(Context context) {
        this.context = context;
    }

    public UserResult alipayLogin(String appData, String ip, final String AlipayUserId) throws Exception {
        api = new UserAPI(context);
        param = new UserParam();
        UserResult result = null;

        param.setService("jalsalia.user.base.alipayWallet");
        param.setFields(UserResult.class);
        param.setApp_data(appData);
        param.setIp(ip);
        jsonData = api.alipayLogin(param);

        if (SdkConfig.self().isDebug()) {
            MyLog.info(UserService.class, " jsonData : " + jsonData);
        }

        if (validateMessage(jsonData)) {
            result = JsonUtils.parseJson2Obj(jsonData,
                    UserResult.class);
        }
        // The caller's AlipayUserId is never sent to the server. It is only copied onto a parsed
        // result, so it is lost when the reply is rejected.
        if (result != null) {
            result.setAlipay_user_id(AlipayUserId);
        }

        return result;
    }

    public AlipayAccessTokenResult getAlipayAccessToken(String trdUid, String userToken) throws Exception {
        api = new UserAPI(context);
        ThirdPartyUserParam param = new ThirdPartyUserParam();
        AlipayAccessTokenResult result = null;

        param.setService("jalsalia.user.base.getThirdPartyInfo");
        param.setFields(AlipayAccessTokenResult.class);
        param.setTrd_uid(trdUid);
        param.setUser_token(userToken);
        // The third-party type is a fixed literal, so this lookup always asks for that one
        // provider's data for the given trd_uid.
        param.setThirdparty("ALIPAY");
        jsonData = api.getAlipayAccessToken(param);

        if (SdkConfig.self().isDebug()) {
            MyLog.info(UserService.class, " jsonData : " + jsonData);
        }

        if (validateMessage(jsonData)) {
            result = JsonUtils.parseJson2Obj(jsonData,
                    AlipayAccessTokenResult.class);
        }

        return result;
    }


    /**
     * 用户登录
     *
     * @param login_id  登录帐号
     * @param password  登录密码
     */
    public Object wapLogin(String login_id, String password)
            throws Exception {
        api = new UserAPI(context);
        param = new UserParam();
        param.setService("platform_dragonactivity_user_login");
        param.setFields("jalsalia,vippurchase,vipclub,user_blacklist,wap");
        param.setLogin_id(login_id);
        // The password is not sent raw: its default-charset bytes go through Md5Util.makeMd5Sum. A
        // null password throws NullPointerException before any request is made.
        param.setPassword(Md5Util.makeMd5Sum(password.getBytes()));

        // SdkConfig picks the transport: loginHttps when HTTPS is enabled, and login otherwise.
        // Both take the same param.
        if (SdkConfig.self().isEnableHttps()) {
            jsonData = api.loginHttps(param);
        } else {
            jsonData = api.login(param);
        }
        if (SdkConfig.self().isDebug()) {
            MyLog.debug(UserService.class, "wapLogin:" + jsonData);
        }
        if (validateMessage(jsonData)) {
            // The method returns Object because the parsed class depends on isOldInterface, so
            // callers must cast to UserResult or OtherLoginResult to match.
            if (isOldInterface) {
                return JsonUtils.parseJson2Obj(jsonData, UserResult.class);
            } else {
                return JsonUtils.parseJson2Obj(jsonData, OtherLoginResult.class);
            }
        }
        return null;
    }


    public OtherLoginResult loginOther(int api_type, String access_key)
            throws Exception {
        api = new UserAPI(context);
        param = new UserParam();
        param.setService("jalsalia.user.base.apiLogin");
        param.setFields("user_token,user_secret,user_blacklist,code");
        param.setApi_type(api_type);
        param.setAccess_key(access_key);

        // The reply is logged at debug level on every call, without the isDebug check used
        // elsewhere.
        jsonData = api.otherAccount(param);
        MyLog.debug(getClass(), jsonData);
        if (validateMessage(jsonData)) {
            return JsonUtils.parseJson2Obj(jsonData,
                    OtherLoginResult.class);
        }
        return null;
    }

    /**
     * This follows the same flow as loginOther, with the same api.otherAccount call; only the
     * service name and the requested fields differ.
     */
    public OtherLoginResult wapLoginOther(int api_type, String access_key)
            throws Exception {
        api = new UserAPI(context);
        param = new UserParam();
        param.setService("platform_dragonactivity_thirdpart_login");
        param.setFields("jalsalia,vippurchase,vipclub,code,user_blacklist");
        param.setApi_type(api_type);
        param.setAccess_key(access_key);

        jsonData = api.otherAccount(param);
        MyLog.debug(getClass(), jsonData);
        if (validateMessage(jsonData)) {
            return JsonUtils.parseJson2Obj(jsonData,
                    OtherLoginResult.class);
        }
        return null;
    }


    public int bindBlog(int api_type, String access_key, String user_token)
            throws Exception {
        api = new UserAPI(context);
        param = new UserParam();
        param.setService("jalsalia.user.base.bindUser");
        param.setFields("code");
        param.setApi_type(api_type);
        param.setAccess_key(access_key);
        param.setUser_token(user_token);

        jsonData = api.bindBlog(param);
        MyLog.debug(getClass(), jsonData);
        if (validateMessage(jsonData)) {
            // Reads the code field from the accepted reply. A reply without code makes getInt
            // throw JSONException, which propagates to the caller.
            return new JSONObject(jsonData).getInt("code");
        }
        return -1;
    }


    public OtherLoginResult wapRegist(String login_id, String login_type, String user_name, String password, int gender,
                                            String birthday, String invite, String mobile_info) throws Exception {
        api = new UserAPI(context);
        param = new UserParam();
        OtherLoginResult result = null;
        param.setService("platform_dragonactivity_user_register");
        param.setFields("jalsalia,vippurchase,vipclub,wap");
        param.setLogin_id(login_id);
        param.setLogin_type(login_type);
        // The user name goes through setUse_name, and mobile_info is sent as the verify token.
        param.setUse_name(user_name);
        param.setPassword(Md5Util.makeMd5Sum(password.getBytes()));
        param.setGender(gender);
        param.setBirthday(birthday);
        param.setInvite(invite);
        param.setVerify_token(mobile_info);

        if (SdkConfig.self().isEnableHttps()) {
            jsonData = api.registHttps(param);
        } else {
            jsonData = api.regist(param);
        }
        if (validateMessage(jsonData)) {
            result = JsonUtils.parseJson2Obj(
                    jsonData, OtherLoginResult.class);
        }
        // Unlike the other methods, this one logs after parsing, so a parse exception skips the
        // debug log.
        if (SdkConfig.self().isDebug()) {
            MyLog.debug(UserService.class, "wapRegist:" + jsonData);
        }
        return result;
    }

    /**
     * 根据user_token去获得相关账户的信息
     *
     * @param userToken
     * @return UserResult type object
     */
    public UserResult getUserBaseInfo(String userToken) throws Exception {
        api = new UserAPI(context);
        param = new UserParam();
        UserResult result = null;
        param.setService("jalsalia.user.baseinfo.get");
        // Only id and user_id are requested, passed as an array rather than a comma string.
        param.setFields(new String[]{"id", "user_id"});
        param.setUser_token(userToken);

        jsonData = api.getUserBaseInfo(param);

        if (SdkConfig.self().isDebug()) {
            MyLog.debug(UserService.class, "getUserBaseInfo:" + jsonData);
        }

        if (validateMessage(jsonData)) {
            result = JsonUtils.parseJson2Obj(
                    jsonData, UserResult.class);
        }
        return result;
    }

    /**
     * 根据user_token取得账户积分
     *
     * @param userToken
     * @return
     * @throws Exception
     */
    public UserResult getUserIntegral(String userToken) throws Exception {
        api = new UserAPI(context);
        param = new UserParam();
        UserResult result = null;
        // Reuses the base-info service and api.getUserBaseInfo; only the requested field differs
        // from getUserBaseInfo.
        param.setService("jalsalia.user.baseinfo.get");
        param.setUser_token(userToken);
        param.setFields("valid_mark");

        jsonData = api.getUserBaseInfo(param);

        if (SdkConfig.self().isDebug()) {
            MyLog.debug(UserService.class, "getUserIntegral: " + jsonData);
        }

        if (validateMessage(jsonData)) {
            result = JsonUtils.parseJson2Obj(jsonData, UserResult.class);
        }
        return result;
    }

    public TempTokenResult getTempToken() throws Exception {
        api = new UserAPI(context);
        TempTokenParam param = new TempTokenParam();
        // The ip comes from Utils.getFakeIp and is logged at debug level without the isDebug
        // check.
        param.setIp(Utils.getFakeIp());
        MyLog.debug(UserService.class, "HOST\u3000IP is\u3000" + param.getIp());
        param.setService("jalsalia.user.base.getTempToken");
        param.setFields(TempTokenResult.class);
        param.setSource("app");

        jsonData = api.getTempToken(param);

        if (SdkConfig.self().isDebug()) {
            MyLog.debug(UserService.class, "getTempToken: " + jsonData);
        }

        if (validateMessage(jsonData)) {
            return JsonUtils
                    .parseJson2Obj(jsonData, TempTokenResult.class);
        }
        return null;
    }

    public NewGiftResult getGiftCardNum(String user_token) throws Exception {
        // This method uses a local api and param and a local json string. It leaves the shared
        // fields and the inherited jsonData unchanged, and it sets no field list.
        UserAPI api = new UserAPI(context);
        UserParam param = new UserParam();

        param.setService("jalsalia.giftcard.count.get");
        param.setUser_token(user_token);

        String json = api.getGiftCardNum(param);
        MyLog.debug(UserService.class, "getGiftCardNum: " + json);
        if (validateMessage(json)) {
            return JsonUtils.parseJson2Obj(json, NewGiftResult.class);
        }
        return null;
    }

}
