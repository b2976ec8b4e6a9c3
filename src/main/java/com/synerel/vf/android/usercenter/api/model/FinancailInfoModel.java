/*
 * Wraps the prods list of FinancialInfo entries returned by getLicaiInfo; prods stays null if
 * never set, and toString prints each element.
 */
package com.synerel.vf.android.usercenter.api.model;

import java.util.List;

public class FinancailInfoModel {
	private List<FinancialInfo> prods ;

	public List<FinancialInfo> getProds() {
		return prods;
	}

	public void setProds(List<FinancialInfo> prods) {
		this.prods = prods;
	}

	@Override
	public String toString() {
		return "FinancailInfoModel{" +
				"prods=" + prods +
				'}';
	}
}
