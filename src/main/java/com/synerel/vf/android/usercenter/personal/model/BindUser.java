/*
 * Holds a single username string and prints it in toString.
 */
package com.synerel.vf.android.usercenter.personal.model;

public class BindUser {

	public String username;

	@Override
	public String toString() {
		return "BindUser{" +
				"username='" + username + '\'' +
				'}';
	}
}
