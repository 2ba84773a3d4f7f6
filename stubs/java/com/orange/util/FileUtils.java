// Stand-in for the orange engine's file helpers: paths under the app's external and internal files folders.
package com.orange.util;

import android.content.Context;

import java.io.File;

public class FileUtils {

	public static String getAbsolutePathOnExternalStorage(Context pContext, String pPath) {
		File dir = pContext.getExternalFilesDir(null);
		return new File(dir != null ? dir : pContext.getFilesDir(), pPath).getAbsolutePath();
	}

	public static String getAbsolutePathOnInternalStorage(Context pContext, String pPath) {
		return new File(pContext.getFilesDir(), pPath).getAbsolutePath();
	}
}
