package com.renrenix.birthdayphotoframes.util;

import android.os.Environment;

import java.io.File;

public class CommonUtils {
	/**
	 * Creates the app's root folder on external storage, where the camera's temp folder and the
	 * saved photos go.
	 */
	public static File createRootDirectory() {
		File root = new File(Environment.getExternalStorageDirectory(), "Birthday_Photo_Frames");
		if (!root.exists()) {
			root.mkdirs();
		}
		return root;
	}
}
