/*
 * Singleton that fetches chat video files into an engine-provided directory on one worker thread.
 * download queues a VideoDownloadTask, and the engine's reply reaches VideoDownloadCallback, which
 * writes the file and, unless cancelled, clears pending keys and broadcasts. shutdown stops the
 * executor, sets cancelled and drops the static instance, so a later getInstance creates a fresh
 * manager.
 */
package com.cytanix.app.chat.media;

import cn.cytanix.nemo.util.base.BaseApp;

import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.app.widgets.CytanixActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class VideoCacheManager {
	/**
	 * Asked of the engine once, when the class loads.
	 */
	public static final String cachePath = BaseApp.getApplication().getTransmiter().engineGetPath(0);
	
	private static CytanixActivity activity;
	
	private ExecutorService executor;
	private ArrayList<Future<?>> futures;
	ArrayList<String> pendingKeys;
	
	/**
	 * volatile so that a write in shutdown is seen by any thread that reads the flag later, such
	 * as the callback.
	 */
	volatile boolean cancelled = false;
	
	private static VideoCacheManager instance;
	
	/**
	 * Only the first call stores the activity; later calls return the existing instance unchanged.
	 */
	public static VideoCacheManager getInstance(CytanixActivity activity) {
		if(instance == null) {
			VideoCacheManager.activity = activity;
			instance = new VideoCacheManager(BaseApp.getApplication());
		}
		return instance;
	}
	
	public static final String getCachePath(ChatCommonData msgData) {
		// A separator is inserted, so the item "clip" becomes cachePath + "/" + "clip" on a
		// platform that uses "/".
		return cachePath + File.separator + msgData.itemName;
	}

	private VideoCacheManager(BaseApp mApp) {
		pendingKeys = new ArrayList<String>();
		
		executor = Executors.newFixedThreadPool(1);
		futures = new ArrayList<Future<?>>();
	}
	
	String toKey(String orCode) {
		return String.valueOf(orCode);
	}
	
	final String makeKey(String orCode, long msgCode) {
		return orCode + "_" + msgCode;
	}
	
	/**
	 * Afterwards pendingKeys and futures are null, so this instance can no longer download and
	 * callers must get a new one.
	 */
	public void shutdown() {
		if(executor != null) {
			executor.shutdownNow();
		}
		if(futures != null) {
			futures.clear();
			futures = null;
		}
		cancelled = true;
		clearPending();
		if(instance != null) {
			instance = null;
		}
		activity = null;
	}
	
	public void clearPending() {
		if(pendingKeys != null) {
			pendingKeys.clear();
			pendingKeys = null;
		}
	}
	
	public void download(ChatCommonData msgData) {
		// Only item codes 0 and 100 are downloaded; anything else returns at once.
		if(msgData == null || !(msgData.itemCode == 100 || msgData.itemCode == 0)) {
			return;
		}
		if(!pendingKeys.contains(makeKey(msgData.itemName, msgData.itemCode))) {
			pendingKeys.add(msgData.itemName);
		}
		if(!executor.isShutdown() && !cancelled) {
			Future<?> future = executor.submit(new VideoDownloadTask(this, msgData));
			futures.add(future);
		}
	}
}
