/*
 * Tracks user events in two ways. trig records a one-shot event at once, while a CpEvent object
 * collects start time, property, status and description through the static setters and is recorded
 * by end. Events can be parked in a static map under a caller tag with hold and fetched back with
 * retrieve, and end removes the event from that map before recording. Each record carries
 * CpPage.last_page_id, which links the event to the last page built.
 */
package com.jalsalia.sdk.viplog;

import com.jalsalia.sdk.viplog.mechanism.DataStrategy;
import com.jalsalia.sdk.viplog.param.LEventParam;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户事件打点(如点击、搜索、转化率打点等)
 */
public class CpEvent {
	/**
	 * Tag-to-event registry shared by hold, retrieve and release; each event remembers its own tag
	 * so it can remove itself.
	 */
	private static Map<Object, CpEvent> cp_holder = new HashMap<Object, CpEvent>();
	private String active;
	private String start_time;
	private String property;
	private boolean status;
	private String status_description;
	private String end_time;
	private Object tag;

	/**
	 * An event with a null name is never recorded, because build then returns null.
	 */
	public CpEvent(String active) {
		this.active = active;
	}

	public static void start(CpEvent cp) {
		if(cp!=null){
			cp.start_time = Long.toString(System.currentTimeMillis()
				+ LogConfig.self().getTime_deviation());
		}
	}

	public static void property(CpEvent cp, Object property) {
		if (cp != null) {
			// String.valueOf turns a null property into "null".
			cp.property = String.valueOf(property);
		}
	}

	public static void status(CpEvent cp, boolean status) {
		if (cp != null) {
			cp.status = status;
		}
	}

	public static void describe(CpEvent cp, Object status_description) {
		if (cp != null) {
			cp.status_description = String.valueOf(status_description);
		}
	}

	/**
	 * Stamps the end time, builds the record, unregisters the event from its tag and records it;
	 * with a null name only the end stamp happens.
	 */
	public static void end(CpEvent cp) {
		if (cp != null) {
			cp.end_time = Long.toString(System.currentTimeMillis()
				+ LogConfig.self().getTime_deviation());

			LEventParam param = cp.build();
			if (param != null) {
				cp.release();
				CpEvent.summit(param);
			}
		}
	}

	public static void trig(String active, Object property) {
		trig(active, property, null, true);
	}

	public static void trig(String active, Object property, boolean status) {
		trig(active, property, null, status);
	}

	/**
	 * One-shot record with only a start time. Status is "1" or "0", a blank property becomes null,
	 * and a null name records nothing.
	 */
	public static void trig(String active, Object property,
		Object status_description, boolean status) {
		if (active != null) {
			LEventParam param = new LEventParam();
			param.activity = active;
			param.activity_propety = property == null ? null : formalValue(String.valueOf(property));
			param.activity_starttime = Long.toString(System
				.currentTimeMillis() + LogConfig.self().getTime_deviation());
			param.status = status ? "1" : "0";
			param.status_descrit = status_description == null ? null : String.valueOf(status_description);
			param.mid = LogConfig.self().getMid();
			param.vipruid = formalValue(LogConfig.self().getSessionUserName());
			param.app_name = LogConfig.self().getAppName();
			param.app_version = LogConfig.self().app_version;
			param.warehouse = LogConfig.self().getWarehouse();
			param.location = formalValue(LogConfig.self().provinceID);
			param.session_id = LogConfig.self().session_id;
			param.page_id = CpPage.last_page_id;
			summit(param);
		}
	}

	/**
	 * Registers cp under the tag. An event already held under that tag is displaced and loses its
	 * tag, so its later release cannot remove the new one.
	 */
	public static void hold(CpEvent cp, Object tag) {
		CpEvent cp_old = null;
		if (tag != null && cp != null) {
			cp_old = cp_holder.put(tag, cp);
			if (cp_old != null) {
				cp_old.tag = null;
			}
			cp.tag = tag;
		}
	}

	/**
	 * Removes the event held under each given non-null tag and returns the first one found, or
	 * null. Later matches leave the registry too: retrieve(a, b) with both held returns a's event
	 * and unregisters both.
	 */
	public static CpEvent retrieve(Object... objs) {
		CpEvent cp_old = null;
		CpEvent cp = null;
		if (objs != null && objs.length > 0) {
			for (int i = 0; i < objs.length; i++) {
				if (objs[i] != null) {
					cp = cp_holder.remove(objs[i]);
					if (cp != null) {
						cp.tag = null;
					} else {
						continue;
					}
					if (cp_old == null) {
						cp_old = cp;
					}
				}
			}
		}
		return cp_old;
	}

	private static void summit(LEventParam param) {
		DataStrategy.Record(param);
	}

	private static String formalValue(String s) {
		if (s == null || s.length() <= 0) {
			return null;
		}
		return s;
	}

	/**
	 * Removes this event from the registry only while it still holds a tag.
	 */
	private void release() {
		if (tag != null) {
			cp_holder.remove(tag);
			tag = null;
		}
	}

	private LEventParam build() {
		LEventParam param = null;
		if (active != null) {
		    param = new LEventParam();
			param.activity = active;
			param.activity_starttime = this.start_time;
			param.activity_propety = formalValue(this.property);
			param.status = this.status ? "1" : "0";
			param.status_descrit = formalValue(this.status_description);
			param.activity_endtime = this.end_time;

			param.mid = LogConfig.self().getMid();
			param.vipruid = formalValue(LogConfig.self().getSessionUserName());
			param.app_name = LogConfig.self().getAppName();
			param.app_version = LogConfig.self().app_version;
			param.warehouse = LogConfig.self().getWarehouse();
			param.location = formalValue(LogConfig.self().provinceID);
			param.session_id = LogConfig.self().session_id;
			param.page_id = CpPage.last_page_id;
		}
		return param;
	}



	/**
	 * 转换json数据 用了activity_propety的json处理
	 * 
	 * @param strKey
	 * @param strValue
	 * @return
	 */
	public static String JsonKeyValuePairToString(String strKey, String strValue) {
		// Builds a one-entry JSON object string such as {"k":"v"}; on a JSONException the result
		// is "".
		JSONObject obj = null;
		String rslt = "";
		try {
			obj = new JSONObject();
			obj.put(strKey, strValue);
			rslt = obj.toString();
		} catch (JSONException e) {
		}
		return rslt;
	}

	/**
	 * 触发用户事件的简化，只需要触发
	 * 
	 * @param activityName
	 * @param eventId
	 * @param eventValue
	 */
	public static void trigWithJsonKeyValuePair(String activityName,
		String eventId, String eventValue) {
		// Wraps the pair as a one-entry JSON string and records it as a successful one-shot event;
		// a JSONException records nothing.
		JSONObject obj = null;
		try {
			obj = new JSONObject();
			obj.put(eventId, eventValue);
			String rslt = obj.toString();
			trig(activityName, rslt);
		} catch (JSONException e) {
		}

	}

}
