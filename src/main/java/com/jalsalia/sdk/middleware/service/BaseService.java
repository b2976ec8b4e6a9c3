/*
 * Shared response check for the service classes: subclasses pass each raw server body to
 * validateMessage before parsing it. Empty-looking bodies return false. An invalid user token
 * posts an event on the SDK event bus and throws. Short bodies equal to a known error code throw
 * the exception mapped to that code in ERROR_TABLE. The protected jsonData field holds whichever
 * raw body a subclass last stored.
 */
package com.jalsalia.sdk.middleware.service;

import com.jalsalia.sdk.event.SdkEvent;
import com.jalsalia.sdk.exception.CartNoGoodsException;
import com.jalsalia.sdk.exception.ErrorLoginIDException;
import com.jalsalia.sdk.exception.ErrorPasswordException;
import com.jalsalia.sdk.exception.FavourableErrorException;
import com.jalsalia.sdk.exception.LoginFaildException;
import com.jalsalia.sdk.exception.NoDataException;
import com.jalsalia.sdk.exception.NoGoodsException;
import com.jalsalia.sdk.exception.NoSizeException;
import com.jalsalia.sdk.exception.NoStockException;
import com.jalsalia.sdk.exception.NotForSaleException;
import com.jalsalia.sdk.exception.NotSellingException;
import com.jalsalia.sdk.exception.OutOfBoundException;
import com.jalsalia.sdk.exception.OverLimitException;
import com.jalsalia.sdk.exception.RequireParameterMissException;
import com.jalsalia.sdk.exception.ServerErrorlException;
import com.jalsalia.sdk.exception.StatusParameterErrorException;
import com.jalsalia.sdk.exception.UserExistsException;
import com.jalsalia.sdk.exception.UserNotExistsException;
import com.jalsalia.sdk.exception.UserNotFoundeException;
import com.jalsalia.sdk.exception.UserTokenErrorException;
import com.jalsalia.sdk.exception.JalsaLiaException;
import com.jalsalia.sdk.util.SdkConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 此类负责解析服务器返回值，抛出异常
 *
 */
public class BaseService 
{
    protected String jsonData ;
    /**
     * Maps error codes, written as the whole upper-cased body would read, to prebuilt exceptions.
     * The same instance is thrown each time its code matches, and several codes, including both
     * timestamp codes, map to NoDataException.
     */
    public static final Map<String,JalsaLiaException> ERROR_TABLE = new HashMap<String,JalsaLiaException>(23);
    static 
    {
        ERROR_TABLE.put("ERROR_LOGIN_ID", new ErrorLoginIDException());
        ERROR_TABLE.put("PASSWORD NOT MATCH", new ErrorPasswordException());
        ERROR_TABLE.put("LOGIN_FAILED", new LoginFaildException());
        ERROR_TABLE.put("NO_DATA", new NoDataException());
        ERROR_TABLE.put("NO_GOODS",new NoGoodsException());
        ERROR_TABLE.put("NO_SIZE", new NoSizeException());
        ERROR_TABLE.put("NO_STOCK",new NoStockException());
        ERROR_TABLE.put("NOT_FOR_SALE", new NotForSaleException());
        ERROR_TABLE.put("CART_NO_GOODS", new CartNoGoodsException());
        ERROR_TABLE.put("FAVOURABLE_ERROR", new FavourableErrorException());
        ERROR_TABLE.put("OUT_OF_BOUND", new OutOfBoundException());
        ERROR_TABLE.put("参数错误", new StatusParameterErrorException());
        ERROR_TABLE.put("REQUIRE_PARAMETER_MISS", new RequireParameterMissException());
        ERROR_TABLE.put("SERVER_ERROR", new ServerErrorlException());
        ERROR_TABLE.put("USER_EXISTS", new UserExistsException());
        ERROR_TABLE.put("USER NOT EXISTS", new UserNotExistsException());
        ERROR_TABLE.put("BRAND_NOT_SELLING", new NotSellingException());
        ERROR_TABLE.put("NO_DATA",new NoDataException());
        ERROR_TABLE.put("TIMESTAMP_OUT_OF_RANGE", new NoDataException());
        ERROR_TABLE.put("TIMESTAMP_TIMEOUT", new NoDataException());
        ERROR_TABLE.put("USER_NOT_FOUND", new UserNotFoundeException());
        ERROR_TABLE.put("OVER_LIMIT", new OverLimitException());
        ERROR_TABLE.put("SERVICE ERROR", new JalsaLiaException("SERVICE_ERROR"));
    }
    /**
     * 检查是否抛出异常
     * 数据为空时返回false，正常数据返回true，错误信息抛出对应异常
     *
     * @param message 服务器返回数据
     * @return 是否正常 true,false
     * @throws JalsaLiaException
     */
    public boolean validateMessage(String message) throws JalsaLiaException
    {
        // These bodies mean no data rather than an error; the brace and no-data comparisons trim
        // the body first, while the null and empty checks look at it as received.
        if (message == null || "".equals(message) || message.trim().equals("{}") || message.trim().equals("[]") || message.trim().equals("找不到相关数据"))
        {
            return false;
        }
        // The token check runs before the error table, so a token failure always posts the event
        // and throws UserTokenErrorException, whatever the body's length.
        if(UserTokenService.isUserTokenInvalid(message))
        {
            SdkConfig.self().getEventBus().post(new SdkEvent.UserTokenInvalidEvent());
            throw new UserTokenErrorException();
        }
        message = message.trim();
        // 只对长度少于100的字符串查找错误表
        if(message.length()<100)
        {
            JalsaLiaException ex = ERROR_TABLE.get(message.toUpperCase());
            if(null != ex)
            {
                throw ex;
            }
        }
        // true only means no check fired; the caller's parsing can still fail afterwards.
        return true;
    }


    protected String getJsonData() {
        return jsonData;
    }

    protected void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }

}
