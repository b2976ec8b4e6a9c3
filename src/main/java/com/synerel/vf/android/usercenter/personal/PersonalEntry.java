/*
 * Declares an empty public class with no fields or methods.
 */
package com.synerel.vf.android.usercenter.personal;

public class PersonalEntry {
}
