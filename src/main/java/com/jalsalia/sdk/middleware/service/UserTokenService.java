/*
 * Reports whether a raw JSON reply carries the code 11000, which isUserTokenInvalid treats as an
 * invalid token. It returns false for input that Utils.isNull flags, for text without "code", on
 * any parse exception and for every other code.
 */
package com.jalsalia.sdk.middleware.service;

import com.jalsalia.sdk.middleware.model.UserTokenInvalidResult;
import com.jalsalia.sdk.util.JsonUtils;
import com.jalsalia.sdk.util.Utils;

public class UserTokenService {

    public static boolean isUserTokenInvalid(String jsonData){

        try {
            if(!Utils.isNull(jsonData)){
	            if(jsonData.contains("code")){
	            	UserTokenInvalidResult obj = JsonUtils.parseJson2Obj(jsonData, UserTokenInvalidResult.class);

	            	if(obj != null
	            		&& !Utils.isNull(obj.getCode())
	            		&& obj.getCode().trim().equals("11000")){

	            		return true;
	            	}
	            }
            }
		} catch (Exception e) {
		}

        return false;
    }
}
