/*
 * Wraps three free-registration calls: an eligibility lookup, a username existence check and a
 * password reset. A single FreeRegisterAPI is created in the constructor and reused by every call
 * through doGet, while param is replaced on each call. Each method validates the reply with the
 * inherited validateMessage and parses it into a FreeRegisterResult, returning null when
 * validation fails. Exceptions propagate.
 */
package com.jalsalia.sdk.middleware.service;

import android.content.Context;

import com.jalsalia.sdk.middleware.api.FreeRegisterAPI;
import com.jalsalia.sdk.middleware.model.FreeRegisterResult;
import com.jalsalia.sdk.middleware.param.FreeRegisterParam;
import com.jalsalia.sdk.util.JsonUtils;
import com.jalsalia.sdk.util.Md5Util;

/**
 * 员工免费注册业务处理类
 *
 */
public class FreeRegisterService extends BaseService {
	
	private FreeRegisterParam param;
	
	private FreeRegisterAPI api;
	
	/**
	 * Only the API is built from the context; the context itself is not kept.
	 */
	public FreeRegisterService(Context ct){
		api=new FreeRegisterAPI(ct);
	}
	/**
	 * 员工免费注册资格查询接口
	 * @param uid
	 * @return FreeRegisterResult
	 * @throws Exception
	 */
	public FreeRegisterResult isFreeRegister(String uid) throws Exception{
		FreeRegisterResult freeregister = null;
		param = new FreeRegisterParam();
		param.setUser_id(uid);
		param.setService("mobile.freeregister.userqualified.get");
		jsonData=api.doGet(param);
		if(validateMessage(jsonData)){
			freeregister=JsonUtils.parseJson2Obj(jsonData, FreeRegisterResult.class);
		}
		return freeregister;
	}
	/**
	 * 员工免费注册选择用户名接口
	 * @param username
	 * @return FreeRegisterResult
	 * @throws Exception
	 */
	public FreeRegisterResult checkUserNameExist(String username) throws Exception{
		FreeRegisterResult freeregister=null;
		param = new FreeRegisterParam();
		param.setUsername(username);
		param.setService("jalsalia.user.base.checkExist");
		jsonData = api.doGet(param);
		if(validateMessage(jsonData)){
			freeregister=JsonUtils.parseJson2Obj(jsonData,FreeRegisterResult.class);
		}
		return freeregister;
	}
	/**
	 * 根据旧密码判断是否重置密码
	 * @param login_id
	 * @param new_password
	 * @param old_password 可为null
	 * @param user_token
	 * @return FreeRegisterResult
	 * @throws Exception
	 */
	public FreeRegisterResult resetPasswork(String login_id,String new_password,String old_password,String user_token) throws Exception{
		FreeRegisterResult freeregister=null;
		param = new FreeRegisterParam();
		param.setLogin_id(login_id);
		// Passwords are sent as MD5 sums from Md5Util, computed over the String's bytes in the
		// platform default charset; a null new_password throws NullPointerException here.
		param.setNew_password(Md5Util.makeMd5Sum(new_password.getBytes()));
		// A null old_password leaves that parameter unset instead of being hashed.
		if(old_password != null){
			param.setOld_password(Md5Util.makeMd5Sum(old_password.getBytes()));
		}
		param.setUser_token(user_token);
		param.setService("jalsalia.user.base.updatePasswordWithOldOne");
		jsonData = api.doGet(param);
		if(validateMessage(jsonData)){
			freeregister=JsonUtils.parseJson2Obj(jsonData,FreeRegisterResult.class);
		}
		return freeregister;
	}
}
