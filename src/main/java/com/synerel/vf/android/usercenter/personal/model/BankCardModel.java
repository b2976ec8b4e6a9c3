/*
 * Holds one bank card record: holder name, ID and card numbers, mobile, bank code and name, and
 * card type, plus the strings logimg, support and accountTarget. toString prints every field
 * through plain concatenation.
 */
package com.synerel.vf.android.usercenter.personal.model;

public class BankCardModel {

	/**
	 * 银行卡
	 */
	public int elementId;
	public String holderName;//持卡人
	public String idNo;//证件号
	public String cardNo;//银行卡号
	public String mobileNo;//手机号
	public String bankId;//银行代号
	public String bankName;//	银行名称
	public String cardType;//卡类型
	public String logimg;
	public String support;
	public String accountTarget;

	@Override
	public String toString() {

		return "BankCardModel{" +
				"elementId=" + elementId +
				", holderName='" + holderName + '\'' +
				", idNo='" + idNo + '\'' +
				", cardNo='" + cardNo + '\'' +
				", mobileNo='" + mobileNo + '\'' +
				", bankId='" + bankId + '\'' +
				", bankName='" + bankName + '\'' +
				", cardType='" + cardType + '\'' +
				", logimg='" + logimg + '\'' +
				", support='" + support + '\'' +
				", accountTarget='" + accountTarget + '\'' +
				'}';
	}
}
