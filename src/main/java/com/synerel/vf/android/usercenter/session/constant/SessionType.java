/*
 * Names the session flow kinds as upper-case string tags: login, register, password reset, and the
 * wallet password update, reset and set flows.
 */
package com.synerel.vf.android.usercenter.session.constant;

public class SessionType {
    public static String loginType="LOGIN";
	public static String registerType="REGISTER";
	public static String resetPasswordType="RESETPASSWORD";
	public static String walletUpdatePwdType="WALLET_UPDATE_PWD";
	public static String walletResetPwdType="WALLET_RESET_PWD";
	public static String walletSetPwdType="WALLET_SET_PWD";

}
