package cn.lorreren.android.model;

/** 扫描到的 wifi */
public class WifiInfoBean extends JsonModel {
	private String ssid;
	private String bssid;
	private int level;

	public void setSsid(String ssid) {
		this.ssid = ssid;
	}

	public void setBssid(String bssid) {
		this.bssid = bssid;
	}

	public void setLevel(int level) {
		this.level = level;
	}
}
