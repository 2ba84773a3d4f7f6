/*
 * Makes a copy of a chosen file for the AlbumManager host and records it in the host's shared
 * thumbnails list. One AlbumLabels collects a thumbnail path if one already exists, the file's
 * MD5, and the path of the copy. The host's handler then gets message 3.
 */
package com.cytanix.app.widgets.photoalbum;

import cn.cytanix.nemo.util.FileUtil;
import cn.cytanix.nemo.util.MD5Util;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.constant.FilePath;

import com.cytanix.app.widgets.photoalbum.data.AlbumLabels;

import java.io.File;
import java.io.IOException;

class CopyFileRunnable implements Runnable {

	final AlbumManager host;

	final String sourcePath;

	CopyFileRunnable(AlbumManager host, String path) {
		this.host = host;
		sourcePath = path;
	}

	public void run() {
		// After this clear, the shared list holds at most the one label built below.
		this.host.thumbnails.clear();
		AlbumLabels label = new AlbumLabels();

		// The thumbnail path comes from the source path and is kept only if a file already exists
		// there; no thumbnail is made here.
		String fileName = FilePath.getPhotoAlbumThumbnailPath(sourcePath);
		File temFile = new File(fileName);
		if (temFile.exists()) {
			label.thumbPath = fileName;
		}

		String md5 = MD5Util.getFileMD5(new File(sourcePath));
		label.md5 = md5;
		// The copy is named by the content MD5, so two files with the same bytes get the same
		// target name.
		fileName = BaseApp.getApplication().getTransmiter().engineGetPath(0) + File.separator + md5;
		try {
			// A copy that returns false or throws leaves filePath unset.
			boolean isCopySuccess = FileUtil.copyFile(sourcePath, fileName);
			if (isCopySuccess) {
				label.filePath = fileName;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		// The label is added only when the copy was made. Message 3 is still sent either way, so
		// the receiver may find an empty list.
		if (!label.filePath.isEmpty()) {
			this.host.thumbnails.add(label);
		}
		this.host.handler.sendEmptyMessage(3);
	}
}
