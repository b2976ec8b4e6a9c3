/*
 * Wraps the bank_info list of BankCardModel entries; toString prints the list, or null when unset.
 */
package com.synerel.vf.android.usercenter.personal.model;

import java.util.ArrayList;

public class BankcardResponse {

	public ArrayList<BankCardModel> bank_info;

	@Override
	public String toString() {
		return "BankcardResponse{" +
				"bank_info=" + bank_info +
				'}';
	}
}
