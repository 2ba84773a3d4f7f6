/*
 * Handles the engine's reply to the media request sent by FileDownRunnable: on code 1 it writes
 * the bytes under key 651 to a path built from fileInfo.faceText and chatTime, then shows the
 * document path in a toast.
 */
package com.cytanix.app.chat;

import android.view.View;

import cn.cytanix.nemo.util.FileUtil;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.constant.FilePath;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class FileDownCallback extends EngineCallback {

	final FileDownRunnable parent;
	
	FileDownCallback(FileDownRunnable parent) {
		this.parent = parent;
	}
	
	@Override
	public void callbackProcess(int method, CytanixMap results) {
		if (method == 1 && results != null) {
			byte[] bytes = results.getByteArray(651);
			FileUtil.writeBytes(parent.activity.buildLocalPath(parent.activity.fileInfo.faceText, parent.activity.fileInfo.chatTime), bytes);
			ToastUtil.toast("" + FilePath.getDocumentPath());
			// The buttons change only if a file is found at localPath, so when nothing was written
			// the download controls stay visible; otherwise only the open button remains.
			if (parent.activity.fileExists(parent.activity.localPath)) {
				parent.activity.openButton.setVisibility(View.VISIBLE);
				parent.activity.downloadButton.setVisibility(View.GONE);
				parent.activity.progressButton.setVisibility(View.GONE);
				parent.activity.cancelText.setVisibility(View.GONE);
			}
		}
	}
	
}
