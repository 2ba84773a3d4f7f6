/*
 * Writes downloaded image bytes to the callback's path on a background thread, picks a message for
 * the outcome and posts it to the activity's UI thread.
 */
package com.cytanix.app.widgets.media;

import android.content.Intent;
import android.net.Uri;

import cn.cytanix.nemo.util.FileUtil;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class ImageSaveTask implements Runnable {

	final ImageSaveCallback callback;
	final int statusWord;
	final CytanixMap gmap;
	
	ImageSaveTask(ImageSaveCallback callback, int statusWord, CytanixMap gmap) {
		super();
		this.callback = callback;
		this.statusWord = statusWord;
		this.gmap = gmap;
	}
	
	@Override
	public void run() {
		String msg;
		// Any status other than 1, or a null reply map, gets the same not-downloaded message as a
		// reply without bytes.
		if (statusWord != 1 || gmap == null) {
			msg = "图片未下载";
		} else {
			byte[] bytes = gmap.getByteArray(651);
			if (bytes == null) {
				msg = "图片未下载";
			} else {
				if (!FileUtil.writeBytes(callback.path, bytes)) {
					msg = "保存失败";
				} else {
					msg = "保存成功";
					try {
						Uri uri = Uri.parse("file://" + callback.path);
						// The scan broadcast lets the media scanner pick up the new file; if it
						// throws, the error is only logged and the message stays a success.
						callback.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
					} catch (Exception e) {
						DebugUtil.print("MediaUtil", "sendBroadcast  ACTION_MEDIA_SCANNER_SCAN_FILE fail !");
					}
				}

				System.gc();
			}
		}
		callback.activity.runOnUiThread(new ImageSaveResultTask(this, msg));
	}
	
}
