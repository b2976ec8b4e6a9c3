package cn.lorreren.android.util;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class StringUtil {

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	/** 服务器应答 {"code":0,...} 为成功 */
	public static boolean isSuccess(String result) {
		try {
			return new JSONObject(result).optInt("code", -1) == 0;
		} catch (Exception e) {
			return false;
		}
	}

	public static String bytesToHex(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		if (bytes != null) {
			for (byte b : bytes) {
				sb.append(String.format("%02x", b & 0xFF));
			}
		}
		return sb.toString();
	}

	public static boolean isIpv4(String address) {
		return address != null && address.matches("\\d{1,3}(\\.\\d{1,3}){3}");
	}

	public static String prefixLengthToMask(short prefixLength) {
		int mask = prefixLength == 0 ? 0 : -1 << (32 - prefixLength);
		return (mask >>> 24) + "." + ((mask >> 16) & 0xFF) + "." + ((mask >> 8) & 0xFF) + "." + (mask & 0xFF);
	}

	public static boolean matchesAny(String s, String[] candidates) {
		return candidates != null && Arrays.asList(candidates).contains(s);
	}

	/** WifiManager 的 int 地址（低字节在前）转为点分形式 */
	public static String intToIp(int ip) {
		return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >>> 24) & 0xFF);
	}

	public static List<String> split(String s, String separator) {
		return s == null ? null : new ArrayList<String>(Arrays.asList(s.split(separator)));
	}
}
