/*
 * Runs on a worker thread. It downloads the long-pressed image into the app's image directory
 * under a time-based name, asks the media scanner to index the file, then posts a success toast to
 * the UI thread and hides loading.
 */
package com.cytanix.app.widgets.webview;

import android.content.Intent;
import android.net.Uri;

import cn.cytanix.nemo.util.HttpUtil;
import cn.cytanix.nemo.util.constant.FilePath;
import cn.cytanix.nemo.util.debug.DebugUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

class SaveImageTask implements Runnable {
	final SaveImageClickListener listener;

	SaveImageTask(SaveImageClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		String imagePath = FilePath.getImagePath();
		long time = System.currentTimeMillis();
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
		// The pattern yields 17 digits, from year to millisecond, so saves made in different
		// milliseconds get different file names.
		String name = format.format(new Date(time));
		String allPath = imagePath + "baiyu_" + name + ".jpg";

		HttpUtil.downloadHttpImageToPng(allPath, listener.url);
		
		//通知系统扫描,使图片出现在系统相册中
		try {
			// The scan broadcast needs a file URI. If sending it fails, the failure is only logged
			// and the toast still follows.
			Uri uri = Uri.parse("file://" + allPath);
			Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
			listener.activity.sendBroadcast(intent);
		} catch (Exception e) {
			DebugUtil.print("CytanixWebActivity", "sendBroadcast  ACTION_MEDIA_SCANNER_SCAN_FILE fail !");
		}
		
		listener.activity.runOnUiThread(new SaveSuccessRunnable(SaveImageTask.this));
		
		listener.activity.hideLoading();
	}
}
