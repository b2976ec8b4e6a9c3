package cn.lorreren.android.gather;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.Settings;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.SecureRandom;

import cn.lorreren.android.device.DeviceUtil;
import cn.lorreren.android.util.AndroidUtils;
import cn.lorreren.android.util.LogUtils;
import cn.lorreren.android.util.PrefsUtils;
import cn.lorreren.android.util.StringUtil;

/**
 * 从settings、SharedPreferences及存储文件中获取设备ID，并加密保存.
 */
public final class DeviceIdGatherer {

    static final int SETTINGS_TYPE = 0;
    static final int SHARED_TYPE = 1;
    static final int INSTORAGE_TYPE = 2;
    static final int EXT_TYPE = 3;

    static final String SETTINGS_PREFIX = "settings";
    static final String SHARED_PREFIX = "sharepre";
    static final String INSTORAGE_PREFIX = "instoage";
    static final String EXT_PREFIX = "exstoage";
    private static final int PREFIX_LENGTH = 8;

    private static final String SETTINGS_KEY = "settings";
    private static final String SHARED_KEY = "sharepre";
    private static final String INSTORAGE_KEY = "instoage";
    private static final String EXT_KEY = "exstoage";
    private static final String EnAlg = "AES";

    static String deviceId = "";
    public static String cachedId = "null";
    static boolean sdCardRemovable;
    static SharedPreferences prefs = null;


    public static String getSettingsId(Context context){
    	return stripPrefix(decryptId(readSettingsValue(context),SETTINGS_TYPE), 
    			SETTINGS_TYPE);
    }
    
    public static String getSharedId(Context context) {
    	return stripPrefix(decryptId(readSharedValue(context),SHARED_TYPE), 
    			SHARED_TYPE);
    }

    
    private static String stripPrefix(String origin, int type) {
    	if(origin != null) {
    		switch (type) {
    		case SETTINGS_TYPE:
    			if(origin.startsWith(SETTINGS_PREFIX)) {
    				origin = origin.substring(PREFIX_LENGTH);
    			} else {
    				origin = null;
    			}
    			break;
    		case SHARED_TYPE:
    			if(origin.startsWith(SHARED_PREFIX)) {
    				origin = origin.substring(PREFIX_LENGTH);
    			} else {
    				origin = null;
    			}
    			break;
    		case INSTORAGE_TYPE:
    			if(origin.startsWith(INSTORAGE_PREFIX)) {
    				origin = origin.substring(PREFIX_LENGTH);
    			} else {
    				origin = null;
    			}
    			break;
    		case EXT_TYPE:
    			if(origin.startsWith(EXT_PREFIX)) {
    				origin = origin.substring(PREFIX_LENGTH);
    			} else {
    				origin = null;
    			}
    			break;
    		default:
    			origin = null;
    			break;
    		}
    	}
		return origin;
    }
    
    private static String decryptId(String stored, int type) {
    	String decrypted = "";
    	if(!StringUtil.isEmpty(stored)){
    		switch (type) {
    			case SETTINGS_TYPE:
    				decrypted = DeviceUtil.decryptAes(stored,SETTINGS_KEY,EnAlg);
    				break;
    			case SHARED_TYPE:
    				decrypted = DeviceUtil.decryptAes(stored,SHARED_KEY,EnAlg);
    				break;
    			case INSTORAGE_TYPE:
    				decrypted = DeviceUtil.decryptAes(stored,INSTORAGE_KEY,EnAlg);
    				break;
    			case EXT_TYPE:
    				decrypted = DeviceUtil.decryptAes(stored,EXT_KEY,EnAlg);
    				break;
    		}
    	}
    	return decrypted;
    }

    static String encryptId(String id, int type) {
    	String encrypted = "";
    	switch (type) {
    		case SETTINGS_TYPE:
    			encrypted = DeviceUtil.encryptAes(id,SETTINGS_KEY,EnAlg);
    			break;
    		case SHARED_TYPE:
    			encrypted = DeviceUtil.encryptAes(id,SHARED_KEY,EnAlg);
    			break;
    		case INSTORAGE_TYPE:
    			encrypted = DeviceUtil.encryptAes(id,INSTORAGE_KEY,EnAlg);
    			break;
    		case EXT_TYPE:
    			encrypted = DeviceUtil.encryptAes(id,EXT_KEY,EnAlg);
    			break;
    	}
    	return encrypted;
    }

    private static String readSharedValue(Context context){
        String id;
        try{
            if(prefs == null){
                prefs = PrefsUtils.getSdkPrefs(context);
            }
            id = prefs.getString("FmDeviceID", "");
            if(StringUtil.isEmpty(id)) {
                id = PreferenceManager.getDefaultSharedPreferences(context).getString("FmDeviceID", "");
            }
        }catch(Exception e){
            LogUtils.log("DeviceIDGatherer", "shared 获取deviceid异常！");
            if(LogUtils.debug){
                e.printStackTrace();
            }
            id = null;
        }
        return id;
    }

    static void writeSharedId(Context context, String id) {
        try{
            if(prefs == null){
                prefs = PrefsUtils.getSdkPrefs(context);
            }
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("FmDeviceID", id);
            editor.commit();
        }catch(Exception e){
            LogUtils.log("DeviceIDGatherer", "shared 保存deviceid异常！");
            if(LogUtils.debug){
                e.printStackTrace();
            }
        }
    }

    
    private static String readSettingsValue(Context context){
    	String id = null;
        try{
        	if(AndroidUtils.hasPermission(context, Manifest.permission.
                    WRITE_SETTINGS)){
               id = Settings.System.getString(context.getContentResolver(), "FmDeviceID");
            }
        }catch(Exception e){
            LogUtils.log("DeviceIDGatherer", "settings 获取deviceid异常！");
            if(LogUtils.debug){
                e.printStackTrace();
            }
        }
        return id;
    }

    static void writeSettingsId(Context context, String id) {
        try{
        	if(AndroidUtils.hasPermission(context, Manifest.permission.
                    WRITE_SETTINGS)){
               Settings.System.putString(context.getContentResolver(), "FmDeviceID", id);
            }
        }catch(Exception e){
            LogUtils.log("DeviceIDGatherer", "settings 保存deviceid异常！");
            if(LogUtils.debug){
                e.printStackTrace();
            }
        }
    }
    
    public static String findStoredId(String filename){
        try{
        	File sdcard = new File("/");
        	String str = null;
        	
        	if (sdcard.canWrite()) {
				final File text = new File(sdcard, filename);
				str = readFileId(text);
				if (!StringUtil.isEmpty(str))
					return str;
			}
        	
        	// 遍历根目录下及其子目录中可写的目录查找文件
            File[] rootsList = new File("/").listFiles();
            for (File root : rootsList) { 
                if (root.isDirectory() && !"/sdcard".equals(root.getAbsolutePath())) {
					if (root.canWrite()) {
						final File text = new File(root, filename);
						str = readFileId(text);
						if (!StringUtil.isEmpty(str))
							return str; 
					}
					if(root.listFiles() != null){
						File[] listFiles = root.listFiles();
                        for(File listFile : listFiles){
                            if(listFile.isDirectory()){
                                if (listFile.canWrite()) {
									final File text = new File(listFile, filename);
									str = readFileId(text);
									if (!StringUtil.isEmpty(str))
										return str; 
								}
                            }
                        }

                    }
                }
             } 
        	return str;
        }catch(Exception e){
            LogUtils.log("DeviceIDGatherer", "instorage 获取deviceid异常！");
            if(LogUtils.debug){
                e.printStackTrace();
            }
        }

        return null;
    }

    static void writeInStorageId(Context context, String id) {
        try{
        	if(AndroidUtils.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
        		File sdcard = new File("/");
        		if (sdcard.canWrite()) {
        			writeFileId(new File(sdcard, ".fraudmetrixid"), id);
        		}
        		File[] rootsList = new File("/").listFiles();
        		for (File root : rootsList) {
        			if (root.isDirectory() && !"/sdcard".equals(root.getAbsolutePath())) {
        				if (root.canWrite()) {
        					writeFileId(new File(root, ".fraudmetrixid"), id);
        				}
        				if(root.listFiles() != null){
        					File[] listFiles = root.listFiles();
        					for(File listFile : listFiles){
        						if(listFile.isDirectory() && listFile.canWrite()){
        							writeFileId(new File(listFile, ".fraudmetrixid"), id);
        						}
        					}
        				}
        			}
        		}
        	}
        }catch(Exception e){
            LogUtils.log("DeviceIDGatherer", "instorage 保存deviceid异常！");
            if(LogUtils.debug){
                e.printStackTrace();
            }
        }
    }

    private static String readFileId(File file) {
		try {
			if (file.exists() && file.canRead()) {
				FileInputStream fis = new FileInputStream(file);
				byte[] btarr = new byte[1024];
				int n = fis.read(btarr);
				fis.close();
				String id = "";
				if (n > 0) {
					id = new String(btarr, 0, n);
				}
				return id;
			}
		} catch (IOException e) {
			LogUtils.log("DeviceIDGatherer", "读取文件中deviceid异常！");
			if (LogUtils.debug) {
				e.printStackTrace();
			}
		}
		return null;
	}



    public static String readExternalId(String filename){

    	String id = "";
    	
        try{
        	String state = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(state)) {
				File sdCardDir = Environment.getExternalStorageDirectory();
				File text = new File(sdCardDir, filename);    			

				id = readFileId(text);
            }
        }catch(Exception e){
            LogUtils.log("DeviceIDGatherer", "获取外置sd deviceid异常！");
            if(LogUtils.debug){
                e.printStackTrace();
            }
        }

        return id;
    }

    static void writeExternalId(Context context, String id) {
        try{
        	if(AndroidUtils.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
        		writeFileId(new File(Environment.getExternalStorageDirectory(), ".fraudmetrixid"), id);
        	}
        }catch(Exception e){
            LogUtils.log("DeviceIDGatherer", "exstorage 保存deviceid异常！");
            if(LogUtils.debug){
                e.printStackTrace();
            }
        }
    }

    
    static void writeFileId(File text, String writterId) {
		try {
			FileOutputStream fos = new FileOutputStream(text);
			fos.write(writterId.getBytes());
			fos.close();
			if (AndroidUtils.isSdkAtLeast(Build.VERSION_CODES.GINGERBREAD)) {
				if (text.setReadable(true, false)) {
				} else {
					Runtime.getRuntime()
							.exec("chmod 444 " + text.getAbsolutePath());
				}
			} else {
				Method method = text.getClass().getMethod("setReadable",
						new Class[] { boolean.class, boolean.class });
				method.invoke(text, true, false);
			}
		} catch (Exception e) {
			LogUtils.log("DeviceIDGatherer", "文件中写devicesid异常！");
			if (LogUtils.debug) {
				e.printStackTrace();
			}
		}
	}


    
    
    /**
     * 依次从settings、SharedPreferences、内部存储、外部存储中获取设备ID，均为空时使用缓存或新生成的ID.
     *
     * @param context context 
     * @return 设备ID
     */
    public static String getDeviceId(Context context){
    	
    	if(prefs == null) {
    		prefs = PrefsUtils.getSdkPrefs(context);
    	}
    	
        String id_shared = readSharedValue(context);
        String id_settings = readSettingsValue(context);
        String id_in = findStoredId(".fraudmetrixid");
        String id_ext = readExternalId(".fraudmetrixid");

        id_shared = stripPrefix(decryptId(id_shared, SHARED_TYPE),
                SHARED_TYPE);
        id_settings = stripPrefix(decryptId(id_settings, SETTINGS_TYPE),
                SETTINGS_TYPE);
        id_in = stripPrefix(decryptId(id_in, INSTORAGE_TYPE),
                INSTORAGE_TYPE);
        sdCardRemovable = isExternalRemovable();
		
        id_ext = stripPrefix(decryptId(id_ext, EXT_TYPE),
                EXT_TYPE);
        
        String[] all = new String[4];
        all[0] = id_settings;
        all[1] = id_shared;
        all[2] = id_in;
        all[3] = id_ext;
        for(String id:all){
            if(!StringUtil.isEmpty(id)){
                deviceId = id;
                break;
            }
        }

        if(StringUtil.isEmpty(deviceId)) {
			if (DeviceIdGatherer.cachedId.equals("null")) {
				deviceId = generateId(context);
			} else {
				deviceId = cachedId;
			}
		}
		new Thread(new StoragePathTask(id_settings,context,id_shared,id_in,id_ext)).start();
        return deviceId;
    }
    
    /**
     * 判断sd card为内置或外置<br>.
     *
     * @return boolean
     */
    private static boolean isExternalRemovable(){
        boolean isRemovable = true;
        try{
            if(AndroidUtils.isSdkAtLeast(Build.VERSION_CODES.GINGERBREAD)){
                isRemovable = Environment.isExternalStorageRemovable();
            }else{
                Method method = Environment.class.
                        getMethod("isExternalStorageRemovable");
                isRemovable = ((Boolean) method.invoke(null)).booleanValue();
            }
        }catch(Exception e){
            LogUtils.log("DeviceIDGatherer", "获取sd卡状态异常！");
            if(LogUtils.debug){
                e.printStackTrace();
            }
            isRemovable = true;
        }
        return isRemovable;
    }
    
    
    /**
     * 从fmUdid_prefs中读取ID，为空时随机生成设备ID.
     * @param context context
     * @return String 设备ID，异常时为null
     */
    public static String generateId(final Context context) {

    	String uid = null;
    	try {
    		uid = PrefsUtils.getPrefs(context,"fmUdid_prefs").getString("fmUdid", null);
			if(StringUtil.isEmpty(uid)){
				SecureRandom random = new SecureRandom();
			uid = new BigInteger(64, random).
                                toString(16) + (new BigInteger(64, random)).
                        toString(16);
			}
		} catch (Exception e) {
			LogUtils.log("DeviceIDGatherer", " 生成deviceid异常！");
			if(LogUtils.debug){
				e.printStackTrace();
			}
			uid = null;
		}
		return uid;
	}

}
