/*
 * Runs on the manager's looper and turns progress messages (what 11) posted by DownloadTask into
 * broadcasts. When a download is reported complete, it moves the .temp file onto the target path
 * and compares its MD5 with the one stored for the URL. It then records the final state and
 * completed size and deletes the stored block rows before broadcasting. The manager is held
 * weakly, and messages are ignored once it is gone or has no tasks.
 */
package cn.cytanix.nemo.core.download;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import cn.cytanix.nemo.core.download.db.DownloadDao;
import cn.cytanix.nemo.util.DownloadUtil;

import java.io.File;
import java.lang.ref.WeakReference;

class DownloadHandler extends Handler {

	private final WeakReference<DownloadManager> managerRef;

	public DownloadHandler(Looper looper, DownloadManager manager) {
		super(looper);
		managerRef = new WeakReference<DownloadManager>(manager);
	}

	@Override
	public void handleMessage(Message msg) {
		if (managerRef.get() != null) {
			switch (msg.what) {
			case 11:
				if (managerRef.get().tasks == null || managerRef.get().tasks.size() == 0) {
					return;
				}
				if (msg.getData() == null) {
					return;
				}
				Bundle callbackData = msg.getData();
				String url = callbackData.getString("download_get_url");
				String filePath = callbackData.getString("download_get_filepath");
				long getFileSize = callbackData.getLong("download_get_filesize");
				long getCompleteSize = callbackData.getLong("download_get_complete");
				int getState = callbackData.getInt("download_get_state");

				// Completion is taken either from state 4 or from the size reaching the reported
				// total, e.g. 1000 of 1000 bytes.
				if (getState == 4 || getCompleteSize >= getFileSize) {
					try {
						File temp = new File(filePath);
						if (temp.exists()) {
							DownloadUtil.deleteFileByReName(temp);
						}
						new File(filePath + ".temp").renameTo(new File(filePath));
						// MD5
						String currentMd5 = DownloadUtil.getFileMD5(temp);
						String fileMd5 = DownloadDao.queryMd5(url);
						boolean md5Equal = false;
						if (!TextUtils.isEmpty(currentMd5) && !TextUtils.isEmpty(fileMd5) && currentMd5.equalsIgnoreCase(fileMd5)) {
							md5Equal = true;
						}
						// A match keeps state 4, while a mismatch or a missing hash on either side
						// yields state 5, and that value is what gets broadcast.
						if (md5Equal) {
							getState = 4;
							DownloadDao.updateState(url, 4);
						} else {
							getState = 5;
							DownloadDao.updateState(url, 5);
						}
						DownloadDao.updateComplete(url, getCompleteSize);
						DownloadDao.deleteThreadInfos(url);
						managerRef.get().service.checkIdle();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				managerRef.get().broadcastProgress(url, getCompleteSize, getFileSize, getState);
				managerRef.get().service.checkIdle();
				break;
			}
		}
	}

}
