/*
 * Static helpers for file links in chat. open builds a VIEW intent for a local path and starts it
 * from the given context, and getAvailableSpace queries StatFs on the external storage root.
 */
package com.cytanix.app.chat.link;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.webkit.MimeTypeMap;

import cn.cytanix.nemo.util.ToastUtil;

import java.io.File;

/**
 * Opens a downloaded file with whatever app handles its type, and reports the free storage.
 */
public class FileOpener {

	/**
	 * Free space on the external storage, in kilobytes.
	 */
	public static long getAvailableSpace() {
		StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
		// Integer division drops the remainder, so 2047 free bytes report as 1.
		return stat.getAvailableBytes() / 1024;
	}

	/**
	 * The type is taken from the file's extension; an unknown extension lets the user pick any app.
	 */
	public static void open(String path, Context context) {
		File file = new File(path);
		String name = file.getName();
		// Only the last dot counts, so "a.tar.gz" yields "gz". Lowercasing lets "PDF" resolve the
		// same way as "pdf".
		int point = name.lastIndexOf('.');
		String type = null;
		if (point != -1) {
			type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(point + 1).toLowerCase());
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), type == null ? "*/*" : type);
		// NEW_TASK lets the intent start from a context that is not an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			ToastUtil.toast("没有可以打开该文件的应用");
		}
	}
}
