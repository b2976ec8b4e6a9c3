package cn.lorreren.android.bean;

import cn.lorreren.android.model.JsonModel;

/** 配置与设备ID信息（类型 1） */
public class DeviceInfoBean extends JsonModel {
	private String deviceId;
	private String cpuInfo;
	private String serial;
	private boolean root;
	private long totalStorage;
	private long freeStorage;
	private long appMemory;
	private String basebandVersion;
	private long collectTime;
	private String dns;
	private String cookieIds;

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setCpuInfo(String cpuInfo) {
		this.cpuInfo = cpuInfo;
	}

	public void setSerial(String serial) {
		this.serial = serial;
	}

	public void setRoot(boolean root) {
		this.root = root;
	}

	public void setTotalStorage(long totalStorage) {
		this.totalStorage = totalStorage;
	}

	public void setFreeStorage(long freeStorage) {
		this.freeStorage = freeStorage;
	}

	public void setAppMemory(long appMemory) {
		this.appMemory = appMemory;
	}

	public void setBasebandVersion(String basebandVersion) {
		this.basebandVersion = basebandVersion;
	}

	public void setCollectTime(long collectTime) {
		this.collectTime = collectTime;
	}

	public void setDns(String dns) {
		this.dns = dns;
	}

	public void setCookieIds(String cookieIds) {
		this.cookieIds = cookieIds;
	}
}
