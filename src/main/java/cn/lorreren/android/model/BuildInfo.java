package cn.lorreren.android.model;

/** 系统版本、设备与网络信息（类型 3） */
public class BuildInfo extends JsonModel {
	public String propDevice;
	public String propModel;
	public String propName;
	public String device;
	public String display;
	public String model;
	public String product;
	public int sdkInt;
	public String brand;
	public String hardware;
	public String host;
	public String tags;
	public String vpnIp;
	public String vpnMask;
	public String cellularIp;
	public String networkType;
	public int gateway;
	public WifiInfoBean[] wifiList;
	public String wifiIp;
	public String ssid;
	public String bssid;
	public String netmask;
	public String macAddress;
	public String bluetoothMac;
	public long elapsedRealtime;
	public long uptime;
	public long bootTime;
}
