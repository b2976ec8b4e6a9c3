package com.jalsalia.sdk.middleware.model;

/**
 * 钱包密码加密的公钥和盐
 */
public class WalletGetPublicKeyResult {

	public String public_key;
	public String salt;
}
