/*
 * Exposes the external storage root path; the static fields are built when the class loads.
 */
package com.synerel.vf.android.usercenter.personal.util;

import android.os.Environment;

import com.synerel.vf.android.WalletApplication;

import java.io.File;

public class FileStorage
{
	private static final File dataDirectory = Environment.getDataDirectory();
	/**
	 * Read at class load, so WalletApplication.getInstance() must already be available.
	 */
	private static final String downloadDirectory =
			"/data/" + WalletApplication.getInstance().getPackageName() + "/download";
	
	private static final String downloadPath = downloadDirectory;

	public static String getExternalStoragePath()
	{
		return Environment.getExternalStorageDirectory().getPath();
	}
}
