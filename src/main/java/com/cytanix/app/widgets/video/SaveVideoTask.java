/*
 * Background job that saves the preview video into the video folder. It first compresses the video
 * there and uses the original if compression fails. It then copies the chosen file to a new name
 * and asks the media scanner to index that copy. Finally it deletes the compressed intermediate
 * and posts SaveResultTask.
 */
package com.cytanix.app.widgets.video;

import android.content.Intent;
import android.net.Uri;

import cn.cytanix.nemo.util.DateUtil;
import cn.cytanix.nemo.util.FileUtil;
import cn.cytanix.nemo.util.VideoUtil;
import cn.cytanix.nemo.util.constant.FilePath;
import cn.cytanix.nemo.util.debug.DebugUtil;

import java.io.IOException;

class SaveVideoTask implements Runnable {

	final VideoPreviewActivity activity;

	SaveVideoTask(VideoPreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		String compressFilePath = FilePath.getVideoPath() + "compress_" + DateUtil.getNowtimeKeyStr() + ".mp4";
		boolean success = VideoUtil.compressMPEG4Video(activity.videoPath, compressFilePath);
		String srcFile;
		if (!success) {
			DebugUtil.print("VideoPreviewActivity", "压缩失败");
			srcFile = activity.videoPath;

		} else {
			srcFile = compressFilePath;
		}
		String distFile = FilePath.getVideoPath() + "baiyu_" + DateUtil.getNowtimeKeyStr() + ".mp4";
		// videoSaved is reset before the copy, so a copy failure or an IOException leaves it false
		// and a failure is reported.
		activity.videoSaved = false;
		try {
			activity.videoSaved = FileUtil.copyFile(srcFile, distFile);

			if (activity.videoSaved) {
				try {
					// The scan broadcast uses a file URI, so the new copy shows up in the gallery.
					Uri localUri = Uri.parse("file://" + distFile);
					Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localUri);
					activity.sendBroadcast(localIntent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (IOException e) {
			DebugUtil.print("VideoPreviewActivity", e.getMessage());
		}
		// The compressed file exists only when compression succeeded, and the saved copy is a
		// separate file.
		if (success) {
			FileUtil.deleteFile(compressFilePath);
		}
		activity.runOnUiThread(new SaveResultTask(this));
	}
}
