/*
 * Holds the reply of getUserCenterInfo: identity name and number, the bound mobile and a prods
 * list of BindCardInfo, with plain getters and setters.
 */
package com.synerel.vf.android.usercenter.api.model;

import java.util.List;

public class UserCenterInfoV1 {

	private String identityName;
	private String identityNo;
	private String bindmobile;
	/**
	 * Each element prints through BindCardInfo's toString when this object's toString runs; the
	 * list stays null if never set.
	 */
	private List<BindCardInfo> prods;

	public String getIdentityName() {
		return identityName;
	}

	public void setIdentityName(String identityName) {
		this.identityName = identityName;
	}

	public String getIdentityNo() {
		return identityNo;
	}

	public void setIdentityNo(String identityNo) {
		this.identityNo = identityNo;
	}

	public String getBindmobile() {
		return bindmobile;
	}

	public void setBindmobile(String bindmobile) {
		this.bindmobile = bindmobile;
	}

	public List<BindCardInfo> getProds() {
		return prods;
	}

	public void setProds(List<BindCardInfo> prods) {
		this.prods = prods;
	}

	@Override
	public String toString() {
		return "UserCenterInfoV1{" +
				"identityName='" + identityName + '\'' +
				", identityNo='" + identityNo + '\'' +
				", bindmobile='" + bindmobile + '\'' +
				", prods=" + prods +
				'}';
	}



}
