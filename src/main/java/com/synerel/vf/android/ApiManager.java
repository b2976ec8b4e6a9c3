package com.synerel.vf.android;

import com.synerel.jr.finance.R;
import com.synerel.vf.android.api.response.ApiResponse;
import com.synerel.vf.android.common.api.model.HomeUrl;
import com.synerel.vf.android.homepage.api.HomeApi;
import com.synerel.vf.android.usercenter.api.UserCenterApi;
import com.synerel.vf.android.usercenter.api.model.ResetVerifyResponse;

import java.util.Map;

import retrofit.Call;
import retrofit.GsonConverterFactory;
import retrofit.Retrofit;
import retrofit.http.GET;
import retrofit.http.Query;

/**
 * The finance backend's Retrofit endpoints. The base URL is the setting {@code finance_base_url}.
 */
public class ApiManager {

    interface HomeUrlApi {
        @GET("/common/home_url/v1")
        Call<ApiResponse<HomeUrl>> getHomeUrl(@Query("userToken") String token);
    }

    public static UserCenterApi userApi;

    public static HomeApi homeApi;

    private static HomeUrlApi homeUrlApi;

    static {
        setBaseUrl(WalletApplication.getInstance().getString(R.string.finance_base_url));
    }

    /** Points every endpoint at the backend at {@code baseUrl}. */
    public static void setBaseUrl(String baseUrl) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        userApi = retrofit.create(UserCenterApi.class);
        homeApi = retrofit.create(HomeApi.class);
        homeUrlApi = retrofit.create(HomeUrlApi.class);
    }

    public static Call<ApiResponse<HomeUrl>> requestHomeUrl(String token) {
        return homeUrlApi.getHomeUrl(token);
    }

    /** 重置密码的短信验证码 */
    public static Call<ApiResponse<ResetVerifyResponse>> sendVerifyCode(String username, String captchaCode, String sessionId) {
        return userApi.getResetVerificationCode(username, captchaCode, sessionId);
    }

    public static Call<ApiResponse<Object>> resetPassword(Map<String, String> params) {
        return userApi.resetPassword(params);
    }
}
