/*
 * Downloads the owner's image to a timestamped file in the image directory, asks the media scanner
 * to index it, then posts a success toast through runOnUiThread and hides the loading window.
 */
package com.cytanix.app;

import android.content.Intent;
import android.net.Uri;

import cn.cytanix.nemo.util.HttpUtil;
import cn.cytanix.nemo.util.LoadingWindow;
import cn.cytanix.nemo.util.constant.FilePath;

import java.text.SimpleDateFormat;
import java.util.Date;

class SaveImageTask implements Runnable {

	final DismissItemClickListener owner;

	SaveImageTask(DismissItemClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		String path = FilePath.getImagePath();
		// Millisecond precision keeps two saves made in the same second from sharing a name.
		String name = "snapshot_" + new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date(System.currentTimeMillis())) + ".jpg";
		String fullName = path + name;
		HttpUtil.downloadHttpImageToPng(fullName, owner.title);

		try {
			Uri uri = Uri.parse("file://" + fullName);
			owner.fragment.mActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
		} catch (Exception e) {}

		// The toast is posted whatever the download returned.
		owner.fragment.mActivity.runOnUiThread(new SaveSuccessToast(this));
		LoadingWindow.getInstance().hideLoading();
	}
}
