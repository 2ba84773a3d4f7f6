/*
 * Base screen for download managers that talks to a download service only through broadcasts.
 * Commands go out as "download_filter_task" intents carrying an op code, a URL and a file path.
 * Progress comes back as "download_filter_task_callback" broadcasts, whose extras are moved onto a
 * main-looper handler. Subclasses supply initView, which returns the service intent, loadData,
 * which runs last in onCreate, and onDownloadUpdate.
 */
package com.cytanix.app.widgets;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;

import cn.cytanix.nemo.core.download.DownloadListener;

/**
 * Base of the download manager screens: starts the download service that initView names, sends it
 * the user's start/pause/remove/clear requests ("download_filter_task" broadcasts) and hands its
 * progress broadcasts to onDownloadUpdate on the main thread.
 */
public abstract class DownloadBaseManagerActivity extends CytanixActivity implements DownloadListener {

	private DownloadHandler handler;
	private BroadcastReceiver progressReceiver;

	/** Sets up the screen and returns the intent of the download service to start. */
	protected abstract Intent initView();

	protected abstract void loadData();

	protected abstract void onDownloadUpdate(String url, long completeSize, long totalSize, int status);

	void updateDownloadState(String url, long complete, long fileSize, int state) {
		onDownloadUpdate(url, complete, fileSize, state);
	}

	public void startDownload(String url, String filePath) {
		// Op 1 is sent both here and by onFinished; the receiving service must read the same
		// numbers as the ones used in this class.
		sendTask(1, url, filePath);
	}

	public void clearDownloads() {
		// URL and path go out as null extras for a clear.
		sendTask(23, null, null);
	}

	/** A running download was tapped: pause it. */
	@Override
	public void onStarted(String url) {
		sendTask(3, url, null);
	}

	/** A paused or new download was tapped: (re)start it. */
	@Override
	public void onFinished(String url, String filePath) {
		startDownload(url, filePath);
	}

	@Override
	public void onRemoved(String url) {
		sendTask(22, url, null);
	}

	private void sendTask(int op, String url, String filePath) {
		Intent intent = new Intent("download_filter_task");
		intent.putExtra("download_get_state", op);
		intent.putExtra("download_get_url", url);
		intent.putExtra("download_get_filepath", filePath);
		sendBroadcast(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initView runs before the handler and the receiver exist, so it must not rely on them.
		startService(initView());
		handler = new DownloadHandler(getMainLooper(), this);
		progressReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				Message msg = handler.obtainMessage();
				// A broadcast with no extras gives a message with no data.
				msg.setData(intent.getExtras());
				handler.sendMessage(msg);
			}
		};
		registerReceiver(progressReceiver, new IntentFilter("download_filter_task_callback"));
		// loadData runs after the receiver is registered, so progress answering its requests is
		// caught.
		loadData();
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(progressReceiver);
		// Drops messages still queued, so onDownloadUpdate is not called after the screen is
		// destroyed.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
