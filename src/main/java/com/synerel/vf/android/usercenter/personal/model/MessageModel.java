/*
 * Holds a message title and time, both as plain strings, and prints them in toString.
 */
package com.synerel.vf.android.usercenter.personal.model;

public class MessageModel {

	public String messgTitle;
	public String messgTime;

	@Override
	public String toString() {
		return "MessageModel{" +
				"messgTitle='" + messgTitle + '\'' +
				", messgTime='" + messgTime + '\'' +
				'}';
	}
}
