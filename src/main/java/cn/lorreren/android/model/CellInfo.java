package cn.lorreren.android.model;

/** 邻区基站 */
public class CellInfo extends JsonModel {
	private int cid;
	private int lac;
	private int rssi;

	public void setCid(int cid) {
		this.cid = cid;
	}

	public void setLac(int lac) {
		this.lac = lac;
	}

	public void setRssi(int rssi) {
		this.rssi = rssi;
	}
}
