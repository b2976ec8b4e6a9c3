package com.synerel.vf.android.base.utils;

public class PasswordValidator {

    /** 6 to 20 characters, letters and digits both present. */
    public static boolean isValidPassword(String password) {
        return password != null && password.matches("(?=.*[A-Za-z])(?=.*\\d)[\\x21-\\x7e]{6,20}");
    }

    public static boolean isValid(String password) {
        return isValidPassword(password);
    }

    public static boolean isMobile(String mobile) {
        return !StringUtils.isInvalidPhone(mobile);
    }

    public static boolean isMobileNumber(String mobile) {
        return isMobile(mobile);
    }

    /** An account is a mobile number or an e-mail address. */
    public static boolean isValidAccount(String account) {
        return isMobile(account) || (account != null && account.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"));
    }
}
