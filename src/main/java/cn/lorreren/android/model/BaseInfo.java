package cn.lorreren.android.model;

/** 基础信息（类型 4） */
public class BaseInfo extends JsonModel {
	public String androidId;
	public String internalPath;
	public String resolution;
	public String deviceConfig;
	public long availMem;
	public String timeZone;
	public String language;
	public String fonts;
	public String processor;
	public String bogoMips;
	public String hardware;
	public String serial;
	public String foregroundApp;
	public String albumSummary;
}
