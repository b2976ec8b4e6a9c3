package com.synerel.vf.android.api.response;

/**
 * 接口统一返回: {"code": "0", "msg": "...", "data": {...}}; code "0" is success.
 */
public class ApiResponse<T> {

    public static final String SUCCESS = "0";

    String code;

    String msg;

    T data;

    public T getResults() {
        return data;
    }

    public String getResultCode() {
        return code;
    }

    public String getMessage() {
        return msg;
    }

    public boolean isSuccess() {
        return SUCCESS.equals(code);
    }
}
