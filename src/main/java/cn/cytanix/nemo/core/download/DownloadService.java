/*
 * Android service that hosts the download manager and a non-exported receiver for command
 * broadcasts. On creation it resumes every stored download in state 1 or 11, unless the
 * download_isend flag records that the last session ended. It stops itself whenever no task is in
 * either state and writes that flag to match. Failures reported through onTaskStatus show a toast,
 * store state 0 and broadcast zero progress.
 */
package cn.cytanix.nemo.core.download;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import cn.cytanix.nemo.core.download.db.DownloadDao;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.sharepreference.SettingSPUtil;

import java.util.List;

/**
 * 多线程断点续传
 */
public class DownloadService extends Service {

	DownloadManager manager;

	private String tag = "DownloadService";
	private int startId;
	private DownloadReceiver receiver;
	private IBinder binder = new ServiceBinder(this);
	
	private void resetTask(String url) {
		manager.broadcastProgress(url, 0, 0, 0);
		DownloadDao.updateState(url, 0);
	}

	private void restartAllDownloads() {
		DebugUtil.printe(tag, "reStartDownloadAll");
		if (manager != null) {
			List<LoadInfo> infos = DownloadDao.loadAllResources();
			for (LoadInfo info : infos) {
				if (info.getState() == 11 || info.getState() == 1) {
					manager.startDownload(info.getUrl(), info.getFilePath(), null, 4);
				}
			}
		}
	}

	public int countByState(int state) {
		if (manager == null) {
			return 0;
		} else {
			return manager.countByState(state);
		}
	}

	public void stopIfIdle() {
		// Only tasks in states 1 and 11 keep the service alive; for example, two tasks in 11 and
		// none in 1 sum to 2 and the service keeps running.
		int running = countByState(1);
		int wait = countByState(11);
		int finished = running + wait;
		if (finished == 0) {
			SettingSPUtil.putBoolean("download_isend", true);
			// Passing the latest start id means the stop is skipped if a newer start command has
			// arrived since.
			stopSelf(startId);
		} else {
			SettingSPUtil.putBoolean("download_isend", false);
		}
	}

	public synchronized void onTaskStatus(String url, int status) {
		switch (status) {
		case 106:
			ToastUtil.toast("未检测到SD卡");
			resetTask(url);
			break;
		case 101:
			ToastUtil.toast("下载地址出错");
			resetTask(url);
			break;
		case 107:
			ToastUtil.toast("没有网络");
			resetTask(url);
			break;
		case 105:
			ToastUtil.toast("创建下载器失败");
			resetTask(url);
			break;
		case 11:
			checkIdle();
			break;
		}
	}

	public void checkIdle() {
		stopIfIdle();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		manager = new DownloadManager(this);
		receiver = new DownloadReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("download_filter_task");
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(receiver, filter);
		}
		if (!SettingSPUtil.getBoolean("download_isend")) {
			restartAllDownloads();
		}
	}

	@Override
	public void onDestroy() {
		DebugUtil.printe(tag, "onDestroy");
		if (receiver != null) {
			unregisterReceiver(receiver);
		}
		if (manager != null) {
			manager.release();
		}
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		this.startId = startId;
		// Asks the system to recreate the service with the last intent if it is killed.
		return START_REDELIVER_INTENT;
	}

}
