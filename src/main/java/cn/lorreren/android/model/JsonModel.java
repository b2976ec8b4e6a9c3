package cn.lorreren.android.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * 采集数据的基类：toString() 是上传的数据，即各实例字段组成的 JSON.
 */
public abstract class JsonModel {

	JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			for (Field field : getClass().getDeclaredFields()) {
				if (Modifier.isStatic(field.getModifiers())) {
					continue;
				}
				field.setAccessible(true);
				Object value = field.get(this);
				if (value instanceof JsonModel[]) {
					JSONArray array = new JSONArray();
					for (JsonModel item : (JsonModel[]) value) {
						array.put(item == null ? JSONObject.NULL : item.toJson());
					}
					value = array;
				}
				json.put(field.getName(), value == null ? JSONObject.NULL : value);
			}
		} catch (Exception e) {
			// 字段均可访问，不会发生
		}
		return json;
	}

	@Override
	public String toString() {
		return toJson().toString();
	}
}
