/*
 * Wraps the wallet endpoints: status and summary queries, transaction paging, mobile binding,
 * payment-password reset, SMS verification codes and public-key retrieval. Each method builds a
 * param object naming a service and sends it through a fresh WalletAPI built from the shared
 * static context. The reply is parsed into a model only when validateMessage accepts it; otherwise
 * the method returns null, except walletSummary, which returns an empty result. Network and parse
 * exceptions propagate to the caller.
 */
package com.jalsalia.sdk.middleware.service;

import android.content.Context;

import com.jalsalia.sdk.middleware.api.WalletAPI;
import com.jalsalia.sdk.middleware.model.WalletBindResult;
import com.jalsalia.sdk.middleware.model.WalletCheckVerifyCodeResult;
import com.jalsalia.sdk.middleware.model.WalletGetPublicKeyResult;
import com.jalsalia.sdk.middleware.model.WalletGetResult;
import com.jalsalia.sdk.middleware.model.WalletGetVerifyCodeResult;
import com.jalsalia.sdk.middleware.model.WalletResetPasswordResult;
import com.jalsalia.sdk.middleware.model.WalletResult;
import com.jalsalia.sdk.middleware.model.WalletSummaryResult;
import com.jalsalia.sdk.middleware.param.WalletBindParam;
import com.jalsalia.sdk.middleware.param.WalletCheckVerifyCodeParam;
import com.jalsalia.sdk.middleware.param.WalletGetParam;
import com.jalsalia.sdk.middleware.param.WalletGetPublicKeyParam;
import com.jalsalia.sdk.middleware.param.WalletGetVerifyCodeParam;
import com.jalsalia.sdk.middleware.param.WalletParam;
import com.jalsalia.sdk.middleware.param.WalletResetPasswrodParam;
import com.jalsalia.sdk.util.JsonUtils;
import com.jalsalia.sdk.util.Utils;

import java.util.ArrayList;

/**
 * 钱包服务——service类
 */

public class WalletService extends BaseService
{
    /**
     * Static, so it is shared by every WalletService: each construction replaces it for all
     * existing instances, and every method reads whatever context was set last.
     */
    private static Context context;

    public WalletService(Context context)
    {
        super();
        // Assigned through the class name because the field is static; a this-qualified write
        // would reach the same single field.
        WalletService.context = context;
    }

    /**
     * 判断是否绑定手机密码
     */
    public WalletResult isBindPhone(String user_token) throws Exception
    {
        WalletAPI api = new WalletAPI(context);
        WalletParam param = new WalletParam();

        param.setService("platform_user_wallet_isBindPhone"); // 设置接口名
        param.setUser_token(user_token);
        param.setFields(WalletResult.class); // 设置返回字段

        // A local jsonData is used here and in every other method, so the inherited field of the
        // same name is left untouched.
        String jsonData = api.wallet(param);

        WalletResult walletResult = null;
        if (validateMessage(jsonData))
        {
            walletResult = JsonUtils.parseJson2Obj(jsonData, WalletResult.class);
        }
        return walletResult;
    }

    /**
     * 钱包查询
     */
    public ArrayList<WalletGetResult> walletGet(String user_token, int page, int page_size, int type) throws Exception
    {
        WalletAPI api = new WalletAPI(context);
        WalletGetParam param = new WalletGetParam();

        param.setService("jalsalia.user.wallet.get");
        param.setUser_token(user_token);
        param.setPage(page);
        param.setPage_size(page_size);
        param.setType(type);

        String jsonData;
        // The exception is printed and rethrown unchanged, so callers see the same failure as in
        // methods without a try block.
        try
        {
            jsonData = api.walletGet(param);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw e;
        }

        ArrayList<WalletGetResult> walletGetResults = null;
        // A rejected reply gives null, not an empty list, so callers must check before iterating.
        if (validateMessage(jsonData))
        {
            walletGetResults = JsonUtils.parseJson2List(jsonData, WalletGetResult.class);
        }
        return walletGetResults;
    }

    /**
     * 钱包汇总
     */
    public WalletSummaryResult walletSummary(String user_token) throws Exception
    {
        WalletAPI api = new WalletAPI(context);
        WalletParam param = new WalletParam();

        param.setService("jalsalia.user.wallet.summary"); // 设置接口名
        param.setUser_token(user_token);
        param.setFields(WalletSummaryResult.class); // 设置返回字段

        String jsonData = api.wallet(param);

        WalletSummaryResult walletResult = null;
        if (validateMessage(jsonData))
        {
            walletResult = JsonUtils.parseJson2Obj(jsonData, WalletSummaryResult.class);
        }
        else
        {
            // Unlike the other methods, a rejected reply yields a default-constructed summary
            // rather than null, so callers cannot tell a failure from an empty summary by a null
            // check.
            walletResult = new WalletSummaryResult();
        }
        return walletResult;
    }

    /**
     * 绑定钱包手机号
     */
    public WalletBindResult bindWalletMobile(String old_mobile, String new_mobile, String password, String user_token) throws Exception
    {
        WalletAPI api = new WalletAPI(context);
        WalletBindParam param = new WalletBindParam();
        param.setService("jalsalia.user.wallet.bindWalletMobile");
        param.setOld_mobile(old_mobile);
        param.setNew_mobile(new_mobile);
        param.setUser_token(user_token);

        // The password is optional here: when null, no password field is set and the request
        // carries only the two mobiles and the token; otherwise it is transformed by
        // Utils.getParamPassword before sending.
        if (password != null)
        {
            param.setPassword(Utils.getParamPassword(password));
        }

        String jsonData = api.walletBind(param);

        WalletBindResult bindResultResult = null;
        if (validateMessage(jsonData))
        {
            bindResultResult = JsonUtils.parseJson2Obj(jsonData, WalletBindResult.class);
        }
        return bindResultResult;
    }

    /**
     * 重置钱包的支付密码
     */
    public WalletResetPasswordResult walletResetPassword(String mobile, String password, String user_token) throws Exception
    {
        WalletAPI api = new WalletAPI(context);
        WalletResetPasswrodParam param = new WalletResetPasswrodParam();
        param.setService("jalsalia.user.wallet.resetWalletPassword");
        param.setMobile(mobile);
        // Unlike the binding methods, the password is always transformed, with no null check
        // before Utils.getParamPassword.
        param.setPassword(Utils.getParamPassword(password));
        param.setFields(WalletResetPasswordResult.class);
        param.setUser_token(user_token);

        String jsonData = api.walletResetPassword(param);
        WalletResetPasswordResult walletResetPasswordResult = null;
        if (validateMessage(jsonData))
        {
            walletResetPasswordResult = JsonUtils.parseJson2Obj(jsonData, WalletResetPasswordResult.class);
        }
        return walletResetPasswordResult;

    }
    
    /**
     * 短信验证码获取
     */
    public WalletGetVerifyCodeResult WalletGetVerifyCode(String mobile_num, String activity_code) throws Exception
    {
        WalletAPI api = new WalletAPI(context);
        WalletGetVerifyCodeParam param = new WalletGetVerifyCodeParam();
        param.setService("mobile.util.verifycode.get");
        param.setMobile_num(mobile_num);
        // Uses the same mobile_num and activity_code pair that WalletCheckVerifyCode sends
        // alongside verify_code.
        param.setActivity_code(activity_code);

        String jsonData = api.walletGetVerifyCode(param);

        WalletGetVerifyCodeResult walletGetVerifyCodeResult = null;
        if (validateMessage(jsonData))
        {
            walletGetVerifyCodeResult = JsonUtils.parseJson2Obj(jsonData, WalletGetVerifyCodeResult.class);
        }
        return walletGetVerifyCodeResult;
    }
    
    /**
     * 检查短信验证码
     */
    public WalletCheckVerifyCodeResult WalletCheckVerifyCode(String mobile_num, String activity_code, String verify_code) throws Exception
    {
        WalletAPI api = new WalletAPI(context);
        WalletCheckVerifyCodeParam param = new WalletCheckVerifyCodeParam();
        param.setService("mobile.util.verifycode.check");
        param.setMobile_num(mobile_num);
        param.setActivity_code(activity_code);
        // verify_code is the only field beyond those sent by WalletGetVerifyCode.
        param.setVerify_code(verify_code);

        String jsonData = api.walletCheckVerifyCode(param);

        WalletCheckVerifyCodeResult walletCheckVerifyCodeResult = null;
        if (validateMessage(jsonData))
        {
            walletCheckVerifyCodeResult = JsonUtils.parseJson2Obj(jsonData, WalletCheckVerifyCodeResult.class);
        }
        return walletCheckVerifyCodeResult;
    }
    
    /**
     * 绑定钱包手机号
     */
    public WalletBindResult bindWalletMobileEx(String old_mobile, String new_mobile, String password, String user_token) throws Exception
    {
        WalletAPI api = new WalletAPI(context);
        WalletBindParam param = new WalletBindParam();
        // Same request shape and the same walletBind API call as bindWalletMobile, but under a
        // different service name.
        param.setService("mobile.user.wallet.bindResetCombine");
        param.setOld_mobile(old_mobile);
        param.setNew_mobile(new_mobile);
        param.setUser_token(user_token);

        if (password != null)
        {
            param.setPassword(Utils.getParamPassword(password));
        }

        String jsonData;
        try
        {
            jsonData = api.walletBind(param);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw e;
        }

        WalletBindResult bindResultResult = null;
        if (validateMessage(jsonData))
        {
            bindResultResult = JsonUtils.parseJson2Obj(jsonData, WalletBindResult.class);
        }
        return bindResultResult;
    }
    
    /**
     * 用户钱包获取公钥
     */
    public WalletGetPublicKeyResult getPublicKey(String user_id) throws Exception
    {
        WalletAPI api = new WalletAPI(context);
        WalletGetPublicKeyParam param = new WalletGetPublicKeyParam();
        param.setService("mobile.user.wallet.getPublicKeyAndSalt");
        // The key is requested by user id rather than by the user token that the other wallet
        // calls send.
        param.setUser_id(user_id);

        String jsonData;
        try
        {
            jsonData = api.walletGetPublicKey(param);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw e;
        }

        WalletGetPublicKeyResult publicKeyResult = null;
        if (validateMessage(jsonData))
        {
            publicKeyResult = JsonUtils.parseJson2Obj(jsonData, WalletGetPublicKeyResult.class);
        }
        return publicKeyResult;
    }
}
