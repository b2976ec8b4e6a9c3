/*
 * Declares the Retrofit GET endpoints for the home page: personal finance summary, ad module, home
 * info and asset analysis. Each method sends the user token as the userToken query parameter and
 * returns a Call wrapping an ApiResponse of one model. Nothing is sent until the caller executes
 * or enqueues the Call.
 */
package com.synerel.vf.android.homepage.api;

import com.synerel.vf.android.analyse.model.AssetAnalyseModel;
import com.synerel.vf.android.api.response.ApiResponse;
import com.synerel.vf.android.homepage.api.model.MineFinanceModel;
import com.synerel.vf.android.homepage.api.model.ModuleModel;
import com.synerel.vf.android.homepage.api.model.NewIndexInfo;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Query;

public interface HomeApi {
    @GET("/home/sy/licai")
    Call<ApiResponse<MineFinanceModel>> getMineFinance(@Query("userToken") String token);

    /**
     * 首页
     */
    @GET("/home/ad/info")
    Call<ApiResponse<ModuleModel>> getHomeAd(@Query("userToken") String token);

    /**
     * 首页
     */
    @GET("/home/sy/info")
    Call<ApiResponse<NewIndexInfo>> getHomeInfo(@Query("userToken") String token, @Query("type") String type);


    /**
     * Unlike the other endpoints, this one returns AssetAnalyseModel from the analyse package
     * rather than a model from homepage.api.model.
     */
    @GET("/home/licai/fx")
    Call<ApiResponse<AssetAnalyseModel>> getFxAnalysis(@Query("userToken") String token);


}
