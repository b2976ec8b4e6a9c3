package cn.lorreren.android.util;

import android.util.Base64;

public final class ByteEncoder {

	/** Base64 编码（不换行） */
	public static byte[] encode(byte[] data) {
		return Base64.encode(data, Base64.NO_WRAP);
	}
}
