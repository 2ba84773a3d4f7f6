/*
 * Singleton that owns a one-thread executor and maps of text, views and pending keys. release
 * shuts the executor down, sets the collections to null and clears the static instance, so the
 * next getInstance builds a fresh manager.
 */
package com.cytanix.app.chat.media;

import android.widget.TextView;

import cn.cytanix.nemo.util.base.BaseApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class MediaManager {
	
	private HashMap<String, String> textMap = new HashMap<String, String>();
	
	private HashMap<String, ArrayList<TextView>> viewsByKey;

	private boolean released = false;

	private ExecutorService executor;
	private ArrayList<Future<?>> futures;
	private ArrayList<String> pendingKeys = new ArrayList<String>();

	private static MediaManager instance;
	
	public static MediaManager getInstance() {
		if (instance == null) {
			instance = new MediaManager(BaseApp.getApplication());
		}
		return instance;
	}

	private MediaManager(BaseApp mApp) {
		executor = Executors.newFixedThreadPool(1);
		futures = new ArrayList<Future<?>>();
		viewsByKey = new HashMap<String, ArrayList<TextView>>();

	}

	/**
	 * After release this object's collections are null, so only a new instance from getInstance
	 * can be used.
	 */
	public void release() {
		if (executor != null) {
			// shutdownNow interrupts a running task and drops any that are queued.
			executor.shutdownNow();
		}
		if (futures != null) {
			futures.clear();
			futures = null;
		}
		clearCaches();
		released = true;
		if (instance != null) {
			instance = null;
		}

	}

	/**
	 * Sets the collections to null instead of emptying them, so any later use of this instance
	 * would dereference null.
	 */
	public void clearCaches() {
		if (textMap != null) {
			textMap.clear();
			textMap = null;
		}
		if (viewsByKey != null) {
			viewsByKey.clear();
			viewsByKey = null;
		}
		if (pendingKeys != null) {
			pendingKeys.clear();
			pendingKeys = null;
		}
	}
}
