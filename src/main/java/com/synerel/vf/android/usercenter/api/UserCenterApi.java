/*
 * Declares the user-center HTTP endpoints as a Retrofit interface. Each method returns a Call that
 * does nothing until it is executed or enqueued, and its body is parsed into an ApiResponse that
 * wraps the model type. FormUrlEncoded POST methods send their arguments as form fields, one per
 * Field or every entry of a FieldMap. GET methods put them in the query string through Query or
 * QueryMap. Some flows span two calls, such as getCheckVerificationCode then checkNumber, or
 * getRebindVerificationCode then rebindNumber. setWalletPasswordVerify and setWalletPassword post
 * to the same path, as do the two reset-wallet methods. For those pairs, only the map the caller
 * fills sets the request apart.
 */
package com.synerel.vf.android.usercenter.api;

import android.support.annotation.Nullable;

import com.synerel.vf.android.api.response.ApiResponse;
import com.synerel.vf.android.usercenter.api.model.CheckNum;
import com.synerel.vf.android.usercenter.api.model.CheckResponse;
import com.synerel.vf.android.usercenter.api.model.FinancailInfoModel;
import com.synerel.vf.android.usercenter.api.model.LoginAndRegResponse;
import com.synerel.vf.android.usercenter.api.model.ModifyPhoneCode;
import com.synerel.vf.android.usercenter.api.model.ResetVerifyResponse;
import com.synerel.vf.android.usercenter.api.model.User;
import com.synerel.vf.android.usercenter.api.model.UserBaseInfoV2;
import com.synerel.vf.android.usercenter.api.model.UserCenterInfoV1;
import com.synerel.vf.android.usercenter.api.model.UserInfo;
import com.synerel.vf.android.usercenter.api.model.VerifyResponse;
import com.synerel.vf.android.usercenter.api.model.VersionInfo;
import com.synerel.vf.android.usercenter.api.model.WebCookies;
import com.synerel.vf.android.usercenter.personal.model.BankcardResponse;
import com.synerel.vf.android.usercenter.personal.model.BindUser;

import java.util.Map;

import retrofit.Call;
import retrofit.http.Field;
import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;
import retrofit.http.QueryMap;

/**
 * userCenter接口
 */
public interface UserCenterApi {

    /**
     * 登录接口 API V1
     */
    @FormUrlEncoded
    @POST("/user/login/v1")
    Call<ApiResponse<LoginAndRegResponse>> login(
            @FieldMap Map<String, String> params
    );

    /**
     * 获取绑定手机号接口
     */
    @GET("/user/mobile/get_binduser/v1")
    Call<ApiResponse<BindUser>> getBindUser(
            @Query("mobile") String mobile
    );

    /**
     * 获取注册登录验证码接口 API V1
     */
    @FormUrlEncoded
    @POST("/user/get_register_verification/v1")
    Call<ApiResponse<VerifyResponse>> getRegisterVerification(
            @FieldMap Map<String, String> params
    );

    /**
     * 安全验证码接口
     *
     * @param checkType
     * @param username
     */
    @FormUrlEncoded
    @POST("/user/secure_check/v1")
    Call<ApiResponse<CheckResponse>> secureCheck(
            @Field("checkType") String checkType,
            @Nullable @Field("username") String username
    );

    /**
     * Posts to the same secure_check path as secureCheck but sends only the checkType field, for
     * callers that have no username to pass. The reply is read into the same CheckResponse. That
     * reply carries a sessionId, the same name as the query parameter that
     * getResetVerificationCode and getCheckVerificationCode take alongside a captchaCode.
     */
    @FormUrlEncoded
    @POST("/user/secure_check/v1")
    Call<ApiResponse<CheckResponse>> secureCheckByType(
            @Field("checkType") String checkType
    );

    /**
     * 注册 API V1
     */
    @FormUrlEncoded
    @POST("/user/register/v1")
    Call<ApiResponse<UserInfo>> register(
            @FieldMap Map<String, String> params
    );

    /**
     * 重置密码,设置钱包密码获取验证码
     *
     * @param username    用户名
     * @param captchaCode 验证码
     * @param sessionId   session id
     * @return
     */
    @GET("/user/password/get_reset_verification_code/v1")
    Call<ApiResponse<ResetVerifyResponse>> getResetVerificationCode(
            @Query("username") String username,
            @Query("captchaCode") String captchaCode,
            @Query("sessionId") String sessionId
    );

    /**
     * 重置密码
     */
    @FormUrlEncoded
    @POST("/user/password/reset/v1")
    Call<ApiResponse<Object>> resetPassword(
            @FieldMap Map<String, String> params
    );

    /**
     * 退出登录
     */
    @GET("/user/revoke_token/v1")
    Call<ApiResponse<Object>> revokeToken(
            @Query("token") String token
    );

    /**
     * 换取webview用token
     */
    @POST("/user/exchangeToken/v1")
    @FormUrlEncoded
    Call<ApiResponse<WebCookies>> exchangeToken(
            @Field("userToken") String token
    );


    /**
     * Fetches the user-center summary for the token sent in the userToken query parameter, so the
     * token travels in the request URL rather than in a form body. The reply, UserCenterInfoV1,
     * carries the identity name and number, the bound mobile and a prods list of BindCardInfo
     * entries. getUserBaseInfo, getLicaiInfo and getBankInfo pass the token the same way, while
     * exchangeToken posts it as a form field named userToken.
     */
    @GET("/user/get_user_centerinfo/v1")
    Call<ApiResponse<UserCenterInfoV1>> getUserCenterInfo(
            @Query("userToken") String userToken
    );

    /**
     * /user/get_user_baseinfo/v1接口返回内容
     */


    @GET("/user/get_user_baseinfo/v1")
    Call<ApiResponse<User>> getUserBaseInfo(
            @Query("userToken") String userToken
    );

    /**
     * /user/get_user_baseinfo/v2接口返回内容
     */


    @GET("/user/get_user_baseinfo/v2")
    Call<ApiResponse<UserBaseInfoV2>> getUserBaseInfoV2(
            @QueryMap Map<String, String> params
    );

    /**
     * 获取用户理财信息
     *
     * @param userToken
     * @return
     */

    @GET("/user/get_user_licaiInfo/v1")
    Call<ApiResponse<FinancailInfoModel>> getLicaiInfo(
            @Query("userToken") String userToken
    );


    /**
     * 获取绑卡信息
     *
     * @param userToken
     * @return
     */
    @GET("/user/get_bank_info/v1")
    Call<ApiResponse<BankcardResponse>> getBankInfo(
            @Query("userToken") String userToken
    );



    /**
     * 获取更换手机验证码
     * 一共两个，两步流程
     */
    //1.获取验证码
    @GET("/user/mobile/get_check_verification_code/v1")
    Call<ApiResponse<ModifyPhoneCode>> getCheckVerificationCode(
            @Query("userToken") String userToken,
            @Query("captchaCode") String captchaCode,
            @Query("sessionId") String sessionId
    );

    //2.校验
    @FormUrlEncoded
    @POST("/user/mobile/check_number/v1")
    Call<ApiResponse<CheckNum>> checkNumber(
            @FieldMap Map<String, String> params
    );

    /**
     * 重新绑定手机 两个手机两个接口
     */
    //1.获取验证码
    @GET("/user/mobile/get_rebind_verification_code/v1")
    Call<ApiResponse<ModifyPhoneCode>> getRebindVerificationCode(
            @QueryMap Map<String, String> params
    );

    //2.校验
    @FormUrlEncoded
    @POST("/user/mobile/rebind_number/v1")
    Call<ApiResponse<Object>> rebindNumber(
            @FieldMap Map<String, String> params
    );

    /**
     * 修改密码
     */

    @FormUrlEncoded
    @POST("/user/password/modifyPass/v1")
    Call<ApiResponse<Object>> modifyPassword(
            @FieldMap Map<String, String> params
    );

    /**
     * 验证密码
     */
    @FormUrlEncoded
    @POST("/user/password/checkPass/v1")
    Call<ApiResponse<Object>> checkPassword(
            @FieldMap Map<String, String> params
    );

    /**
     * 设置钱包密码获取验证码接口
     */
    @FormUrlEncoded
    @POST("/wallet/set_password/v1")
    Call<ApiResponse<ModifyPhoneCode>> setWalletPasswordVerify(
            @FieldMap Map<String, String> params
    );

    /**
     * 重置钱包密码获取验证码接口
     */
    @FormUrlEncoded
    @POST("/wallet/reset_password/v1")
    Call<ApiResponse<ModifyPhoneCode>> resetWalletPasswordVerify(
            @FieldMap Map<String, String> params
    );


    /**
     * 设置钱包密码接口
     */
    @FormUrlEncoded
    @POST("/wallet/set_password/v1")
    Call<ApiResponse<Object>> setWalletPassword(
            @FieldMap Map<String, String> params
    );


    /**
     * 重置钱包密码接口
     */
    @FormUrlEncoded
    @POST("/wallet/reset_password/v1")
    Call<ApiResponse<Object>> resetWalletPassword(
            @FieldMap Map<String, String> params
    );

    /**
     * 获取绑定手机的验证码
     */
    @GET("user/mobile/get_bind_verification_code/v1")
    Call<ApiResponse<ModifyPhoneCode>> getBindVerificationCode(
            @QueryMap Map<String, String> params
    );

    /**
     * 绑定手机
     */
    @FormUrlEncoded
    @POST("user/mobile/bind_number/v1")
    Call<ApiResponse<Object>> bindNumber(
            @FieldMap Map<String, String> params
    );

    /***************************************** 公有接口 *****************************************/


    /**
     * 获取版本更新接口
     */
    @GET("common/version/v1")
    Call<ApiResponse<VersionInfo>> getVersionInfo(
            @QueryMap Map<String, String> params
    );

    /**
     * 反馈
     */
    @FormUrlEncoded
    @POST("/user/feedback/v1")
    Call<ApiResponse<Object>> submitFeedback(
            @FieldMap Map<String, Object> params
    );
}
