/*
 * Describes one exchangeable gift in a cart promotion: size id, name, gift id, image and link
 * URLs, two prices and a cash points figure, all held as strings with plain accessors.
 */
package com.jalsalia.sdk.middleware.model;

public class CartActiveExchange extends BaseResult {
	
	private String size_id;
	private String name;
	private String giftid;
	private String giftimgurl;
	private String giftlinkurl;
	/**
	 * Prices and points are strings, so comparing or summing them needs parsing first, and the
	 * caller must handle a null or non-numeric value.
	 */
	private String vipshopprice;
	private String marketprice;
	private String cash_points;
	public String getSize_id() {
		return size_id;
	}
	public void setSize_id(String size_id) {
		this.size_id = size_id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getGiftid() {
		return giftid;
	}
	public void setGiftid(String giftid) {
		this.giftid = giftid;
	}
	public String getGiftimgurl() {
		return giftimgurl;
	}
	public void setGiftimgurl(String giftimgurl) {
		this.giftimgurl = giftimgurl;
	}
	public String getGiftlinkurl() {
		return giftlinkurl;
	}
	public void setGiftlinkurl(String giftlinkurl) {
		this.giftlinkurl = giftlinkurl;
	}
	public String getVipshopprice() {
		return vipshopprice;
	}
	public void setVipshopprice(String vipshopprice) {
		this.vipshopprice = vipshopprice;
	}
	public String getMarketprice() {
		return marketprice;
	}
	public void setMarketprice(String marketprice) {
		this.marketprice = marketprice;
	}
	public String getCash_points() {
		return cash_points;
	}
	public void setCash_points(String cash_points) {
		this.cash_points = cash_points;
	}
}
