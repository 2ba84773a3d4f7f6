/*
 * Receives download progress messages on the given looper and passes each message's URL, completed
 * amount, file size and state, read from its Bundle, to the activity's updateDownloadState.
 */
package com.cytanix.app.widgets;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

@SuppressLint("HandlerLeak")
class DownloadHandler extends Handler {
	
	/**
	 * Held weakly so queued messages do not keep the activity alive; once it is gone, messages are
	 * dropped.
	 */
	private final WeakReference<DownloadBaseManagerActivity> activityRef;
	
	public DownloadHandler(Looper looper, DownloadBaseManagerActivity activity) {
		super(looper);
		this.activityRef = new WeakReference<DownloadBaseManagerActivity>(activity);
	}
	
	@Override
	public void handleMessage(Message msg) {
		if (activityRef.get() == null) {
			return;
		}
		Bundle data = msg.getData();
		// Missing keys read as null or zero, the Bundle defaults.
		String url = data.getString("download_get_url");
		long complete = data.getLong("download_get_complete");
		long fileSize = data.getLong("download_get_filesize");
		int state = data.getInt("download_get_state");
		activityRef.get().updateDownloadState(url, complete, fileSize, state);
	}
}
