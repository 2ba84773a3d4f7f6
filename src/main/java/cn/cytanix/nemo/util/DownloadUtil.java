/*
 * Device-level helpers around downloads: network and free-space checks, deleting and hashing
 * files, and handing a package file to the system installer. Everything runs on the calling
 * thread. Missing files are reported through return values.
 */
package cn.cytanix.nemo.util;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class DownloadUtil {

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * Free bytes on the external storage.
	 */
	public static long getSDFreeSize() {
		StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
		// Block count times block size in long arithmetic, so large storage does not overflow.
		return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
	}

	/**
	 * Renames the file before deleting it, so a new file can take the name at once.
	 */
	public static boolean deleteFileByReName(File file) {
		if (file == null || !file.exists()) {
			return false;
		}
		// The current ms is appended to the full path, so the temporary name sits beside the
		// original. If the rename fails, the file is deleted in place.
		File renamed = new File(file.getAbsolutePath() + System.currentTimeMillis());
		return file.renameTo(renamed) ? renamed.delete() : file.delete();
	}

	public static String getFileMD5(File file) {
		return MD5Util.getFileMD5(file);
	}

	/**
	 * Opens the system installer on the apk: 0 when it was started, 201 when the file is missing.
	 */
	public static int installApk(String filePath, Context context) {
		File file = filePath == null ? null : new File(filePath);
		if (file == null || !file.exists()) {
			return 201;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		// NEW_TASK lets a non-activity context, such as the application, start the installer.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
		return 0;
	}
}
