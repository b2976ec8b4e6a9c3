package com.jalsalia.sdk.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 服务器返回的 json 按模型类的字段名解析
 */
public class JsonUtils {

	private static final Gson GSON = new Gson();

	public static <T> T parseJson2Obj(String json, Class<T> clazz) {
		return GSON.fromJson(json, clazz);
	}

	public static <T> ArrayList<T> parseJson2List(String json, Class<T> clazz) {
		ArrayList<T> list = new ArrayList<T>();
		for (JsonElement element : new JsonParser().parse(json).getAsJsonArray()) {
			list.add(GSON.fromJson(element, clazz));
		}
		return list;
	}

	/** key 对应的值（对象、数组按 json 文本返回），没有时返回 null */
	public static String getJson2String(String json, String key) throws Exception {
		Object value = new JSONObject(json).opt(key);
		return value == null || value == JSONObject.NULL ? null : value.toString();
	}
}
