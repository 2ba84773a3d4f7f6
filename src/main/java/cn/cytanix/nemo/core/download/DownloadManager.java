/*
 * Owns the in-memory map of DownloadTask objects keyed by URL and a five-thread pool that prepares
 * and starts them off the caller's thread. Start requests are checked for mounted external
 * storage, a non-empty URL and network access, and each failure is reported to the service as a
 * status code. Pause and remove set tasks to the paused state and then ask the service whether it
 * can stop. Progress goes out as broadcasts using the same bundle keys the handler reads.
 */
package cn.cytanix.nemo.core.download;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.cytanix.nemo.util.DownloadUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadManager {

	DownloadService service;
	private ExecutorService executor;
	HashMap<String, DownloadTask> tasks = new HashMap<String, DownloadTask>();
	/**
	 * Bound to the looper of the constructing thread, so that thread must have one;
	 * DownloadService builds the manager in onCreate.
	 */
	Handler handler = new DownloadHandler(Looper.myLooper(), this);

	public DownloadManager(DownloadService service) {
		// Start requests beyond five wait in the pool's queue; each job only prepares and launches
		// a task, while the byte transfer runs on DownloadThread instances.
		executor = Executors.newFixedThreadPool(5);
		this.service = service;
	}

	public int countByState(int state) {
		int count = 0;
		if (tasks != null && tasks.size() > 0) {
			for (Map.Entry<String, DownloadTask> entry : tasks.entrySet()) {
				if (entry.getValue().getState() == state) {
					count++;
				}
			}
		}
		return count;
	}

	public void pauseAll() {
		for (Map.Entry<String, DownloadTask> entry : tasks.entrySet()) {
			entry.getValue().pause();
		}
		service.checkIdle();
	}

	public void pause(String url) {
		if (tasks.containsKey(url)) {
			tasks.get(url).pause();
		}
		service.checkIdle();
	}

	public void broadcastProgress(String url, long complete, long filesize, int state) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putString("download_get_url", url);
		bundle.putLong("download_get_complete", complete);
		bundle.putLong("download_get_filesize", filesize);
		bundle.putInt("download_get_state", state);
		intent.putExtras(bundle);
		intent.setAction("download_filter_task_callback");
		service.sendBroadcast(intent);
	}

	public void startDownload(String url, String filePath, String name, int threadNum) {
		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			service.onTaskStatus(url, 106);
		} else {
			if (TextUtils.isEmpty(url)) {
				service.onTaskStatus(url, 101);
			} else if (!DownloadUtil.isNetworkAvailable(service)) {
				service.onTaskStatus(url, 107);
			} else {
				executor.submit(new StartDownloadTask(this, url, filePath, threadNum));
			}
		}
	}

	public void clearAll() {
		pauseAll();
		tasks.clear();
	}

	public void remove(String url) {
		if (tasks.containsKey(url)) {
			tasks.get(url).pause();
			tasks.remove(url);
		}
		service.checkIdle();
	}

	public void release() {
		if (executor != null) {
			executor.shutdownNow();
		}
		if (tasks != null && tasks.size() > 0) {
			tasks.clear();
		}
	}

}
