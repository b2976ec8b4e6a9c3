package com.jalsalia.sdk.middleware.param;

public class OrderParam extends BaseParam {

	private String status;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	private int channel;

	public int getChannel() {
		return channel;
	}

	public void setChannel(int channel) {
		this.channel = channel;
	}

	private String order_sn;

	public String getOrder_sn() {
		return order_sn;
	}

	public void setOrder_sn(String order_sn) {
		this.order_sn = order_sn;
	}

	private String overview;

	public String getOverview() {
		return overview;
	}

	public void setOverview(String overview) {
		this.overview = overview;
	}

	private String client_type;

	public void setClient_type(String client_type) {
		this.client_type = client_type;
	}

	private String client_version;

	public void setClient_version(String client_version) {
		this.client_version = client_version;
	}
}
