package com.jalsalia.sdk.util;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SortUtils {

	/**
	 * 按 getter 返回的整数值排序（getter 可返回 int 或数字串，非数字按 0）
	 *
	 * @param getter      排序键的 getter 名
	 * @param order       "desc" 为降序，其他为升序
	 * @param thenGetter  键相同时的第二排序键 getter，可为 null
	 * @param thenOrder   第二排序键的顺序
	 */
	public static <T> void sortByInteger(List<T> list, final String getter, final String order,
			final String thenGetter, final String thenOrder) {
		if (list == null) {
			return;
		}
		Collections.sort(list, new Comparator<T>() {
			public int compare(T a, T b) {
				int c = compareBy(a, b, getter, order);
				return c != 0 || thenGetter == null ? c : compareBy(a, b, thenGetter, thenOrder);
			}
		});
	}

	private static int compareBy(Object a, Object b, String getter, String order) {
		int c = Integer.compare(intValue(a, getter), intValue(b, getter));
		return "desc".equalsIgnoreCase(order) ? -c : c;
	}

	private static int intValue(Object o, String getter) {
		try {
			Method m = o.getClass().getMethod(getter);
			return Integer.parseInt(String.valueOf(m.invoke(o)).trim());
		} catch (Exception e) {
			return 0;
		}
	}
}
