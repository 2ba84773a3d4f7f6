/*
 * Builds one AlbumLabels for a chosen photo and hands it to the AlbumManager host. The label gets
 * a compressed thumbnail in the temp directory, a screen-sized version from BitmapUtil and the
 * file's MD5. It then replaces the host's thumbnails list and handler message 3 is sent.
 */
package com.cytanix.app.widgets.photoalbum;

import cn.cytanix.nemo.util.BitmapUtil;
import cn.cytanix.nemo.util.DateUtil;
import cn.cytanix.nemo.util.MD5Util;
import cn.cytanix.nemo.util.constant.FilePath;

import com.cytanix.app.widgets.photoalbum.data.AlbumLabels;

import java.io.File;

class ThumbnailRunnable implements Runnable {

	final AlbumManager host;

	final String photoPath;

	ThumbnailRunnable(AlbumManager host, String path) {
		this.host = host;
		photoPath = path;
	}

	public void run() {
		this.host.thumbnails.clear();
		String tempDir = FilePath.getTempPath();
		AlbumLabels label = new AlbumLabels();
		label.path = photoPath;

		// The temp name joins the path's MD5 with the current date key, so repeated runs for one
		// photo differ only by that key.
		String tempPath = tempDir + MD5Util.md5(photoPath) + "_" + DateUtil.getNowDateKeyStr() + "_thumb";
		boolean b = BitmapUtil.compressBitmapThumb(photoPath, tempPath);
		// A failed compression leaves thumbPath unset, but the label is still added.
		if (b) {
			label.thumbPath = tempPath;
		}

		String md5name = null;
		md5name = BitmapUtil.getAlbumScreenBitmap(photoPath);

		label.screenPath = md5name;
		String md5 =MD5Util.getFileMD5(new File(photoPath));
		label.md5 = md5;
		this.host.thumbnails.add(label);
		this.host.handler.sendEmptyMessage(3);
	}
}
