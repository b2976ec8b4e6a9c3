/*
 * Pairs a domain string with a list of strings under different names: getHost and setHost use the
 * field domain, and getServices and setServices use the field list.
 */
package com.jalsalia.sdk.middleware.model;

import java.io.Serializable;
import java.util.ArrayList;

public class DomainResult  implements Serializable
{
	
	private String domain;
	private ArrayList<String> list;
	
	public String getHost() {
		return domain;
	}
	
	public void setHost(String host) {
		this.domain = host;
	}
	
	public ArrayList<String> getServices() {
		return list;
	}
	
	public void setServices(ArrayList<String> services) {
		this.list = services;
	}
	
}
