package cn.lorreren.android.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ShellUtils {

	/** 读取 path 中 "key sep value" 形式的行，只保留 keys 中的键 */
	public static Map<String, String> readProperties(String path, List<String> keys, String sep) {
		Map<String, String> result = new HashMap<String, String>();
		try {
			BufferedReader reader = new BufferedReader(new FileReader(path));
			try {
				String line;
				while ((line = reader.readLine()) != null) {
					int i = line.indexOf(sep);
					String key = i < 0 ? null : line.substring(0, i).trim();
					if (key != null && keys.contains(key) && !result.containsKey(key)) {
						result.put(key, line.substring(i + sep.length()).trim());
					}
				}
			} finally {
				reader.close();
			}
		} catch (Exception e) {
			LogUtils.log("ShellUtils", "read " + path + " error");
		}
		return result;
	}

	/** CPU 核数及型号 */
	public static String getCpuInfo() {
		Map<String, String> cpu = readProperties("/proc/cpuinfo", Arrays.asList("Processor", "model name"), ":");
		String name = cpu.containsKey("Processor") ? cpu.get("Processor") : cpu.get("model name");
		return Runtime.getRuntime().availableProcessors() + "," + (name == null ? "" : name);
	}

	/** 执行命令，返回输出的第一行，失败时为 "" */
	public static String execCommand(String command) {
		try {
			Process process = Runtime.getRuntime().exec(command);
			BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
			String line = reader.readLine();
			reader.close();
			return line == null ? "" : line.trim();
		} catch (Exception e) {
			LogUtils.log("ShellUtils", "exec " + command + " error");
			return "";
		}
	}

	public static boolean isRooted() {
		for (String dir : new String[] { "/system/bin/", "/system/xbin/", "/sbin/" }) {
			if (new File(dir + "su").exists()) {
				return true;
			}
		}
		return false;
	}
}
