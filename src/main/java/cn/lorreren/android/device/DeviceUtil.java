package cn.lorreren.android.device;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Proxy;
import android.os.Build;
import android.os.Parcel;
import android.os.ServiceManager;
import android.provider.Settings;
import android.util.Base64;

import cn.lorreren.android.FMAgent;
import cn.lorreren.android.util.AndroidUtils;
import cn.lorreren.android.util.ByteEncoder;
import cn.lorreren.android.util.LogUtils;
import cn.lorreren.android.util.StringUtil;

import com.android.internal.app.IBatteryStats;
import com.android.internal.os.BatteryStatsImpl;

import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class DeviceUtil {
	private Context context;
	private IBatteryStats batteryService;
	public static BatteryStatsImpl batteryStats;
	private static final String KDF = "PBKDF2WithHmacSHA1";
	private static final int KDF_ROUNDS = 10000;
	private static final int SALT_LENGTH = 16;
	private static final int IV_LENGTH = 16;

	/**
	 * 执行方法
	 */
	public static Object invokeMethod(Method method, Object[] args) {
		Object result = null;
		if (method != null) {
			try {
				result = method.invoke(null, args);
			} catch (Exception e) {
				LogUtils.log("ClassUtil", "invoke请求执行失败！");
				if (LogUtils.debug) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}

	/**
	 * 获取代理信息
	 */
	@SuppressWarnings("deprecation")
	public static String getProxyInfo(Context context) {
		try {
			String host = "";
			int port = -1;
			if (AndroidUtils.isSdkAtLeast(Build.VERSION_CODES.ICE_CREAM_SANDWICH)) {
				host = System.getProperty("http.proxyHost");
				String portString = System.getProperty("http.proxyPort");
				port = Integer.parseInt(portString != null ? portString : "-1");
			} else {
				host = Proxy.getHost(context);
				port = Proxy.getPort(context);
			}
			if (!StringUtil.isEmpty(host)) {
				return host + ":" + port;
			}
		} catch (Exception e) {
			LogUtils.log("SettingsGetter", "proxy info error");
			if (LogUtils.debug) {
				e.printStackTrace();
			}
		}
		return "";
	}

	/**
	 * 解密本地自身混淆的ID
	 * 
	 * @param cipher
	 *            以逗号分隔的五段数据，每段去掉首字符后为base64编码
	 * 
	 * @return 各段解码后以"||"连接的结果
	 */
	public static String decryptLocal(String cipher) {
		try {
			String tempUnCipher = null;
			if (StringUtil.isEmpty(cipher)) {
				return null;
			}

			String[] multiCipher = cipher.split(",");
			if (multiCipher.length != 5) {
				return null;
			}

			tempUnCipher = "";
			for (int i = 0; i < multiCipher.length; i++) {
				multiCipher[i] = new String(base64Decode(multiCipher[i]
						.substring(1, multiCipher[i].length())));
				if (i == 0) {
					tempUnCipher += multiCipher[i]; // 第一个分组不加分割
				} else {
					tempUnCipher += "||" + multiCipher[i];
				}
			}

			return tempUnCipher;
		} catch (Exception e) {
			LogUtils.log("CipherUtil", "decryptLocalDemote error");
			if (LogUtils.debug) {
				e.printStackTrace();
			}
		}

		return null;
	}

	// 加扰
	private static String scramble(String phoneInfo, String key) {
		if (phoneInfo != null && key != null) {
			Random srand = new Random();
			// vi 写入 buffer[0]
			int vi = srand.nextInt(1000) % 8 + 1; // vi范围1~8
			int vj = srand.nextInt(1000) % 255 + 1;
			// vm为在尾部添加的随机字节数：等于vj的每一位相加求和值（若>=10，则再次迭代）。
			int vm = vj / 100 + vj % 100 / 10 + vj % 10;
			if (vm >= 10) { // 若>=10，则再次迭代
				vm = vm / 10 + vm % 10;
			}
			byte[] keyHashBytes = hash(key).toLowerCase().getBytes();
			byte[] phoneInfoBytes = phoneInfo.getBytes();
			int count = phoneInfoBytes.length;
			int halfLen = count / 2; // 交换前后半部分顺序
			// 临时缓存
			byte[] buffer = new byte[count + 2 + vm];
			byte[] temp = new byte[count];
			// 第一个字节作为密钥的初始化值即vi
			buffer[0] = (byte) vi;
			buffer[1] = (byte) vj;
			int i = 0;
			// 将前半部分和后半部分交换顺序
			for (i = 0; i < halfLen; i ++) {
				byte tp = phoneInfoBytes[i];
				phoneInfoBytes[i] = phoneInfoBytes[i + halfLen	];
				phoneInfoBytes[i + halfLen] = tp;
			}
			// 从vj开始异或尾部添加的随机字节
			byte tempJ = (byte) vj;
			// 添加的内容写在尾部
			for (int j = 0; j < vm; j++) {
				byte sR = (byte) (srand.nextInt(1000) % 256);
				buffer[buffer.length - 1 - j] = sR;
				tempJ ^= sR;
			}
			// 对前部分内容进行加扰
			int kI = 0, ti= 0;
			for (i = 0; i < count; i ++) {
				if (kI >= keyHashBytes.length) {
					kI = 0;
					for(int j = 0;j < vm && i+j < count;j++){
						temp[i + j] = phoneInfoBytes[i + j];
					}
					i += vm - 1;
					continue; // 每轮密钥用完后的vm个字节不加密
				}
				ti = vi ^ kI ^ tempJ;
				//截断int处理
				temp[i] = (byte) (phoneInfoBytes[i] ^ keyHashBytes[kI] ^ ti ^ 0xc3);
				
				kI++;
			}
			// 拼接扰乱多次的字符串
			for (i = 0; i < count; i++) {
				buffer[i + 2] = temp[i];
			}
			return new String(ByteEncoder.encode(buffer));
		}

		return null;
	}

	/**
	 * 由口令与盐(在数据之首)经PBKDF2生成128位密钥
	 */
	private static SecretKey deriveKey(String encodedKey, byte[] salted, String algorithm) throws Exception {
		return new SecretKeySpec(SecretKeyFactory.getInstance(KDF).generateSecret(new PBEKeySpec(
				encodedKey.toCharArray(), Arrays.copyOf(salted, SALT_LENGTH), KDF_ROUNDS, 128)).getEncoded(), algorithm);
	}

	/**
	 * aes加密
	 * 
	 * @param deviceIdencrypt 待加密的内容
	 * @param encodedKey base64编码的口令
	 * @param algorithm 算法名
	 * @return 大写十六进制的盐、IV与密文(CBC)
	 */
	public static String encryptAes(String deviceIdencrypt, String encodedKey,
			String algorithm) {
		String cipherValue = null;
		if (deviceIdencrypt == null || encodedKey == null || algorithm == null) {
			return null;
		}
		try {
			byte[] key = base64Decode(encodedKey);
			if (key == null) {
				return null;
			}
			// 随机的盐与IV
			byte[] saltIv = new byte[SALT_LENGTH + IV_LENGTH];
			new SecureRandom().nextBytes(saltIv);
			SecretKey skey = deriveKey(encodedKey, saltIv, algorithm);
			// 创建密码器
			Cipher cipher = Cipher.getInstance(algorithm + "/CBC/PKCS5Padding");
			// 初始化
			cipher.init(Cipher.ENCRYPT_MODE, skey, new IvParameterSpec(saltIv, SALT_LENGTH, IV_LENGTH));
			byte[] plain = deviceIdencrypt.getBytes("utf-8");
			byte[] encrypted = Arrays.copyOf(saltIv, saltIv.length + cipher.getOutputSize(plain.length));
			cipher.doFinal(plain, 0, plain.length, encrypted, saltIv.length);
			if (encrypted != null) {
				StringBuffer sb = new StringBuffer();
				for (int i = 0; i < encrypted.length; i++) {
					String hex = Integer.toHexString(encrypted[i] & 0xFF);
					if (hex.length() == 1) {
						hex = "0" + hex;
					}
					sb.append(hex.toUpperCase());
				}
				cipherValue = sb.toString();
			} else {
				cipherValue = "";
			}
		} catch (Exception e) {
			LogUtils.log("CipherUtil", "");
			if (LogUtils.debug) {
				e.printStackTrace();
			}
		}
		return cipherValue;
	}

	/**
	 * 取得方法
	 */
	public static Method findMethod(Class clazz, String methodName, Class[] args) {
		Method method = null;
		if (clazz != null) {
			try {
				method = clazz.getMethod(methodName, args);
			} catch (NoSuchMethodException exception) {
				LogUtils.log("ClassUtil", "" + methodName + "");
			}
		}
		return method;
	}

	/**
	 * 发送请求的参数
	 */
	public static Map<String, String> buildRequestParams(int type, String data) {
		Map<String, String> result = new HashMap<String, String>();
		String thisTime = System.currentTimeMillis() + "";
		String sid = FMAgent.getSessionId();
		String postMessage = type + "" + sid + "" + thisTime + "" + data;
		postMessage = DeviceUtil.scramble(postMessage, sid);
		result.put("type", String.valueOf(type));
		result.put("session_id", sid);
		result.put("data", postMessage);
		result.put("date", thisTime);
		return result;
	}

	/**
	 * 截取屏幕亮度
	 */
	public static String getScreenBrightness(Context context) {
		int screenBrightness = 0;
		ContentResolver contentResolver = context.getContentResolver();
		try {
			screenBrightness = Settings.System.getInt(contentResolver,
					Settings.System.SCREEN_BRIGHTNESS);
		} catch (Settings.SettingNotFoundException e) {
			LogUtils.log("SettingsGetter", "screenBrightness error");

			if (LogUtils.debug) {
				e.printStackTrace();
			}
		}

		int alpha = 255;
		screenBrightness = screenBrightness * 100 / alpha;
		return screenBrightness + "%";
	}

	public static String hash(String value) {
		byte[] m_in = value.getBytes();
		String m_out = "";
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(m_in);
			byte m[] = md.digest();

			StringBuffer buf = new StringBuffer();
			for (int i = 0; i < m.length; i++) {
				if ((m[i] & 0xFF) < 16)
					buf.append("0");
				buf.append(Integer.toHexString(m[i] & 0xFF));
			}
			m_out = buf.toString();
		} catch (NoSuchAlgorithmException e) {
			LogUtils.log("CipherUtil", "");
			if (LogUtils.debug) {
				e.printStackTrace();
			}
		}
		return m_out;
	}

	public static String decryptAes(String cipher, String encodedKey,
			String algorithm) {
		if (cipher == null || encodedKey == null || algorithm == null) {
			return null;
		}
		String unCipher = null;
		try {
			// 取得raw的密钥
			byte[] key = base64Decode(encodedKey);
			if (key == null) {
				return null;
			}
			byte[] byteCipher = null;
			if (cipher != null && cipher.length() > 0) {
				byteCipher = new byte[cipher.length() / 2];
				for (int i = 0; i < cipher.length() / 2; i++) {
					byte high = (byte) (Integer.parseInt(
							cipher.substring((i << 1), (i << 1) + 1), 16));
					byte low = (byte) (Integer.parseInt(
							cipher.substring((i << 1) + 1, (i << 1) + 2), 16));
					byteCipher[i] = (byte) ((high << 4) + low);
				}
			}
			// 取得密钥：盐与IV在密文之前
			SecretKey skey = deriveKey(encodedKey, byteCipher, algorithm);
			// 创建密码器
			Cipher aesCipher = Cipher.getInstance(algorithm + "/CBC/PKCS5Padding");
			// 初始化
			aesCipher.init(Cipher.DECRYPT_MODE, skey, new IvParameterSpec(byteCipher, SALT_LENGTH, IV_LENGTH));
			unCipher = new String(aesCipher.doFinal(byteCipher, SALT_LENGTH + IV_LENGTH,
					byteCipher.length - SALT_LENGTH - IV_LENGTH));
		} catch (BadPaddingException e) {
			LogUtils.log("CipherUtil", "BadPaddingException");
		} catch (Exception e) {
			LogUtils.log("CipherUtil", "AES Error！");

			if (LogUtils.debug) {
				e.printStackTrace();
			}
		}

		return unCipher;
	}

	public static byte[] base64Decode(String encodedKey) {
		if (encodedKey == null) {
			return null;
		}
		byte[] result = null;
		try {
			result = Base64.decode(encodedKey, Base64.DEFAULT);
		} catch (IllegalArgumentException e) {
			result = null;
		}
		return result;
	}

	public final BatteryStatsImpl getBatteryStats() {
		if (AndroidUtils.hasPermission(context,
				"android.permission.BATTERY_STATS")) {
			BatteryStatsImpl stats = null;
			Parcel parcel = null;
			try {
				if (batteryService != null) {
					byte[] data = (byte[]) batteryService.getClass().getMethod("getStatistics").invoke(batteryService); // hidden API, not in every SDK
					parcel = Parcel.obtain();
					parcel.unmarshall(data, 0, data.length);
					parcel.setDataPosition(0);
					stats = BatteryStatsImpl.CREATOR.createFromParcel(parcel);
					if (AndroidUtils.isSdkAtLeast(Build.VERSION_CODES.GINGERBREAD_MR1)) {
						stats.distributeWorkLocked(0);
					}
				}
			} catch (Exception e) {
				LogUtils.log("BatteryGetter", "电量信息可用数据获取异常！");

				if (LogUtils.debug) {
					e.printStackTrace();
				}
			} catch (Error e) {
				LogUtils.log("BatteryGetter", "电量信息可用数据获取异常！");

				if (LogUtils.debug) {
					e.printStackTrace();
				}
			} finally {
				if (parcel != null) {
					parcel.recycle();
				}
			}
			return stats;
		}
		return null;
	}

	public DeviceUtil(Context context) {
		this.context = context;
		batteryService = IBatteryStats.Stub.asInterface(ServiceManager
				.getService("batteryinfo"));
	}
}
