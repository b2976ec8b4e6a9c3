package com.jalsalia.sdk.middleware.model;

/**
 * 支付方式及提示
 */
public class PayListTipsResult {

	public int code;
	public String msg;
	public PayListTipsContent data;

	public PayListTipsContent getData() {
		return data;
	}

	public class PayListTipsContent {
		public java.util.ArrayList<PayTypeResult> payments;
		public String tips;
		public java.util.ArrayList<String> ads;
	}
}
