package com.jalsalia.sdk.exception;

/**
 * 中间件业务异常的基类：服务器返回的错误串由 BaseService.ERROR_TABLE 映射到它的子类
 */
public class JalsaLiaException extends Exception {

	public JalsaLiaException() {
		super();
	}

	public JalsaLiaException(String message) {
		super(message);
	}
}
