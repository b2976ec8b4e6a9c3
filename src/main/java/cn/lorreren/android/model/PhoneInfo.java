package cn.lorreren.android.model;

/** 手机与 SIM 卡信息（类型 2） */
public class PhoneInfo extends JsonModel {
	/** TelephonyManager.getNetworkType() 的名称，按取值排列 */
	public static final String[] NETWORK_TYPES = {
			"UNKNOWN", "GPRS", "EDGE", "UMTS", "CDMA", "EVDO_0", "EVDO_A", "1xRTT", "HSDPA", "HSUPA", "HSPA",
			"IDEN", "EVDO_B", "LTE", "EHRPD", "HSPAP", "GSM", "TD_SCDMA", "IWLAN", "LTE_CA", "NR" };

	private String proxy;
	private String emulatorIndexes;
	private String networkType;
	private String subscriberId;
	private String line1Number;
	private String deviceId;
	private String voiceMailNumber;
	private String simSerialNumber;
	private String networkCountryIso;
	private String networkOperatorName;
	private String mcc;
	private String mnc;
	private String simOperatorName;
	private String cellLocation;
	private String deviceSoftwareVersion;
	private int phoneType;
	private CellInfo[] cellInfos;
	private String screenBrightness;

	public void setProxy(String proxy) {
		this.proxy = proxy;
	}

	public void setEmulatorIndexes(String emulatorIndexes) {
		this.emulatorIndexes = emulatorIndexes;
	}

	public void setNetworkType(String networkType) {
		this.networkType = networkType;
	}

	public void setSubscriberId(String subscriberId) {
		this.subscriberId = subscriberId;
	}

	public void setLine1Number(String line1Number) {
		this.line1Number = line1Number;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setVoiceMailNumber(String voiceMailNumber) {
		this.voiceMailNumber = voiceMailNumber;
	}

	public void setSimSerialNumber(String simSerialNumber) {
		this.simSerialNumber = simSerialNumber;
	}

	public void setNetworkCountryIso(String networkCountryIso) {
		this.networkCountryIso = networkCountryIso;
	}

	public void setNetworkOperatorName(String networkOperatorName) {
		this.networkOperatorName = networkOperatorName;
	}

	public void setMcc(String mcc) {
		this.mcc = mcc;
	}

	public void setMnc(String mnc) {
		this.mnc = mnc;
	}

	public void setSimOperatorName(String simOperatorName) {
		this.simOperatorName = simOperatorName;
	}

	public void setCellLocation(String cellLocation) {
		this.cellLocation = cellLocation;
	}

	public void setDeviceSoftwareVersion(String deviceSoftwareVersion) {
		this.deviceSoftwareVersion = deviceSoftwareVersion;
	}

	public void setPhoneType(int phoneType) {
		this.phoneType = phoneType;
	}

	public void setCellInfos(CellInfo[] cellInfos) {
		this.cellInfos = cellInfos;
	}

	public void setScreenBrightness(String screenBrightness) {
		this.screenBrightness = screenBrightness;
	}
}
