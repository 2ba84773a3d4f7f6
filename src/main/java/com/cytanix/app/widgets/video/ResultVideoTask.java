/*
 * Background job that prepares the preview's video for return to the caller. It compresses the
 * video into the temp folder and keeps the original if compression fails. It then copies the
 * result under a new temp name, deletes temporary files where allowed and writes a thumbnail from
 * one frame. Finally it finishes the activity with type 2 and the final path.
 */
package com.cytanix.app.widgets.video;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import cn.cytanix.nemo.util.DateUtil;
import cn.cytanix.nemo.util.FileUtil;
import cn.cytanix.nemo.util.VideoUtil;
import cn.cytanix.nemo.util.constant.FilePath;
import cn.cytanix.nemo.util.debug.DebugUtil;

import com.cytanix.app.widgets.media.MediaUtil;

import java.io.File;
import java.io.IOException;

class ResultVideoTask implements Runnable {
	final VideoPreviewActivity activity;
	ResultVideoTask(VideoPreviewActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		String compressFilePath = FilePath.getTempPath() + "compress_" + DateUtil.getNowtimeKeyStr() + ".mp4";
		boolean success = VideoUtil.compressMPEG4Video(activity.videoPath, compressFilePath);
		String srcFile;
		if (!success) {
			DebugUtil.print("VideoPreviewActivity", "压缩失败");
			srcFile = activity.videoPath;
		} else {
			srcFile = compressFilePath;
		}
		// The copy target is built without an .mp4 extension.
		String distFile = FilePath.getTempPath() + "compress_" + DateUtil.getNowtimeKeyStr();
		try {
			// On a successful copy the copy becomes the returned file; otherwise srcFile stays the
			// compressed or original path.
			if (FileUtil.copyFile(srcFile, distFile)) {
				srcFile = distFile;
			} else if (success || activity.tempFiles.size() < 2) {
				activity.shouldDeleteTemp = false;
			}
		} catch (IOException e) {
			DebugUtil.print("VideoPreviewActivity", e.getMessage());
			if (success || activity.tempFiles.size() < 2) {
				activity.shouldDeleteTemp = false;
			}
		}
		// With more than one segment the segments are deleted in every case, because the merged
		// videoPath, not a segment, is what was compressed.
		if (activity.shouldDeleteTemp || activity.tempFiles.size() > 1) {
			activity.deleteTempFiles();
		}
		// The compressed intermediate is removed only when the copy succeeded and temp deletion is
		// still allowed.
		if (success && activity.shouldDeleteTemp) {
			FileUtil.deleteFile(compressFilePath);
		}
		// A failed thumbnail is only logged; the result intent is still set.
		try {
			if (new File(srcFile).exists()) {
				MediaMetadataRetriever mmr = new MediaMetadataRetriever();
				mmr.setDataSource(srcFile);
				Bitmap bitmap = mmr.getFrameAtTime();
				MediaUtil.saveBitmap(FilePath.getPhotoAlbumThumbnailPath(srcFile), bitmap, 80, System.currentTimeMillis());
				mmr.release();
			}
		} catch (Exception e) {
			DebugUtil.print("VideoPreviewActivity", e.getMessage());
		}
		activity.runOnUiThread(new HideLoadingTask(this));
		Intent intent = new Intent();
		intent.putExtra("type", 2);
		intent.putExtra("path", srcFile);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
