/*
 * Runnable that shares a URL with a compressed thumbnail. It writes the thumbnail to a temp file
 * named by millisecond timestamp, reads its bytes into the activity, and sends the share request.
 * It then deletes the temp image and the thumbnail, and starts a thread that posts a success
 * message to the activity's handler.
 */
package com.cytanix.app.circle.circlerank;

import cn.cytanix.nemo.util.BitmapUtil;
import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.FileUtil;
import cn.cytanix.nemo.util.constant.FilePath;

import java.text.SimpleDateFormat;
import java.util.Date;

class ShareImageTask implements Runnable {

	final UrlShareActivity activity;
	final String content;

	ShareImageTask(UrlShareActivity activity, String extra) {
		this.activity = activity;
		this.content = extra;
	}

	@Override
	public void run() {

		activity.thumbFilePath = FilePath.getTempPath();

		// 按时间生成文件路径用于保存缩略图
		long currentTimeMillis = System.currentTimeMillis();
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
		String result = "baiyu_" + format.format(new Date(currentTimeMillis));
		activity.thumbFilePath += result;

		// 压缩图片并保存图片
		if (BitmapUtil.compressBitmapThumb(activity.tempFilePath,
				activity.thumbFilePath)) {
			// If compression fails, urlThumb keeps whatever value it already held, and that value
			// goes into the request.
			activity.urlThumb = FileUtil.getBytes(activity.thumbFilePath);
		}

		new CycleRequest().shareUrl(content, activity.shareContent, activity.urlTitle, activity.urlThumb, activity.shareType, 0, true);

		if (DataUtil.isNotEmpty(activity.tempFilePath)) {
			// 删除本地临时图片
			FileUtil.deleteFile(activity.tempFilePath);
		}

		if (DataUtil.isNotEmpty(activity.thumbFilePath)) {
			// 删除本地缩略图
			FileUtil.deleteFile(activity.thumbFilePath);
		}

		// 通知界面提示分享成功
		Thread thread = new ShareThread(this);
		thread.start();

	}

}
