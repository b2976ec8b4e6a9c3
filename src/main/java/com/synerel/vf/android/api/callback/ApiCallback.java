package com.synerel.vf.android.api.callback;

import com.synerel.vf.android.api.response.ApiResponse;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * Retrofit callback that unwraps {@link ApiResponse}: success gives its data, a server error code
 * gives {@link #onFailure(String, String)}, a transport error gives {@link #onError(Throwable)}.
 */
public abstract class ApiCallback<T> implements Callback<ApiResponse<T>> {

    public abstract void onSuccess(T data);

    public void onFailure(String code, String msg) {
    }

    public void onError(Throwable t) {
    }

    public void onResponse(ApiResponse<T> response) {
        if (response.isSuccess()) {
            onSuccess(response.getResults());
        } else {
            onFailure(response.getResultCode(), response.getMessage());
        }
    }

    @Override
    public void onResponse(Response<ApiResponse<T>> response, Retrofit retrofit) {
        if (response.isSuccess() && response.body() != null) {
            onResponse(response.body());
        } else {
            onFailure(String.valueOf(response.code()), response.message());
        }
    }

    @Override
    public void onFailure(Throwable t) {
        onError(t);
    }
}
