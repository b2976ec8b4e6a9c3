package cn.lorreren.android.model;

/** 应用与运行环境信息（类型 5） */
public class AppInfo extends JsonModel {
	public boolean debuggerConnected;
	public String localIp;
	public String installedPackages;
	public String runningServices;
	public String runningTasks;
	public String batteryStatus;
	public int batteryLevel;
	public boolean batteryUsage;
}
