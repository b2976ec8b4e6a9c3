package com.jalsalia.sdk.middleware.param;

public class ReturnParam extends BaseParam {

	private int return_type;

	public int getReturn_type() {
		return return_type;
	}

	public void setReturn_type(int return_type) {
		this.return_type = return_type;
	}

	private String order_sn;

	public String getOrder_sn() {
		return order_sn;
	}

	public void setOrder_sn(String order_sn) {
		this.order_sn = order_sn;
	}

	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	private String account;

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	private String bank_branch;

	public String getBank_branch() {
		return bank_branch;
	}

	public void setBank_branch(String bank_branch) {
		this.bank_branch = bank_branch;
	}

	private String bank_name;

	public String getBank_name() {
		return bank_name;
	}

	public void setBank_name(String bank_name) {
		this.bank_name = bank_name;
	}

	private String good_ids;

	public String getGood_ids() {
		return good_ids;
	}

	public void setGood_ids(String good_ids) {
		this.good_ids = good_ids;
	}

	private String size_ids;

	public String getSize_ids() {
		return size_ids;
	}

	public void setSize_ids(String size_ids) {
		this.size_ids = size_ids;
	}

	private String reason_ids;

	public String getReason_ids() {
		return reason_ids;
	}

	public void setReason_ids(String reason_ids) {
		this.reason_ids = reason_ids;
	}
}
