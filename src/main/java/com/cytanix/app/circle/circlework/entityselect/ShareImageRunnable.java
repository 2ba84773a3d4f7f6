/*
 * Builds a compressed thumbnail from the activity's temp image. It then either submits a study
 * record, or sends a URL share and signals success through MessageThread. Both temp files are
 * deleted at the end.
 */
package com.cytanix.app.circle.circlework.entityselect;

import cn.cytanix.nemo.util.BitmapUtil;
import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.FileUtil;
import cn.cytanix.nemo.util.constant.FilePath;

import com.cytanix.app.circle.circlerank.CycleRequest;

import java.text.SimpleDateFormat;
import java.util.Date;

class ShareImageRunnable implements Runnable {
	final WorkUrlShareActivity activity;
	final boolean sendDirectly;
	final String shareText;

	ShareImageRunnable(WorkUrlShareActivity activity, boolean sendDirectly, String shareText) {
		this.activity = activity;
		this.sendDirectly = sendDirectly;
		this.shareText = shareText;
	}

	@Override
	public void run() {

		activity.tempImagePath = FilePath.getTempPath();
		long currentTimeMillis = System.currentTimeMillis();
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmssSSS");//设置日期格式  
		// A millisecond timestamp in the name keeps successive thumbnails from colliding.
		String fileName = "baiyu_" + df.format(new Date(currentTimeMillis));
		activity.tempImagePath = activity.tempImagePath + fileName;
		Boolean cpessBoolean = BitmapUtil.compressBitmapThumb(activity.tempFilePath, activity.tempImagePath);
		// If compression fails, urlThumb keeps whatever value it already had.
		if (cpessBoolean) {
			activity.urlThumb = FileUtil.getBytes(activity.tempImagePath);
		}
		if (sendDirectly) {
			activity.submitStudyRecord();
		} else {
			new CycleRequest().shareUrl(shareText, activity.shareContent, activity.urlTitle, activity.urlThumb, activity.shareType,
					0, activity.companyId, true);
			// The message thread starts only after shareUrl returns.
			MessageThread thread = new MessageThread(this);
			thread.start();
		}

		// Cleanup runs in both branches, after the submit or share call returns.
		if (DataUtil.isNotEmpty(activity.tempFilePath))
			FileUtil.deleteFile(activity.tempFilePath);

		if (DataUtil.isNotEmpty(activity.tempImagePath))
			FileUtil.deleteFile(activity.tempImagePath);
	}
}
