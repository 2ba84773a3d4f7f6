/*
 * Keeps fish entries by fish code and reports them to a listener as one list. loadFishInfo queues
 * the maps on a worker thread, which adds each map's fish code and any known name, stores the map
 * and rebuilds the list; the list then reaches the listener on the UI thread. Names broadcast
 * later are written into the stored maps and end in a delayed null result. destroy unregisters the
 * receiver and stops the worker.
 */
package com.cytanix.app.cupboard;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.v4.util.LongSparseArray;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.thread.EasyQueueThread;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;

import java.util.ArrayList;

public class FishInfoCache {
	
	private BaseApp app;
	
	/**
	 * Keyed by fish code; a repeated code overwrites the earlier map.
	 */
	LongSparseArray<CytanixMap> cache;
	/**
	 * Built lazily by refreshList and passed to the listener as is, so each refresh clears and
	 * refills that same list instance.
	 */
	ArrayList<CytanixMap> cachedList;
	FishInfoListener listener;
	
	private EasyQueueThread worker;
	Handler handler;
	private BroadcastReceiver receiver;
	
	public FishInfoCache(FishInfoListener listener) {
		this.listener = listener;
		this.app = BaseApp.getApplication();
		this.cache = new LongSparseArray<CytanixMap>();
		
		initWorker();
		this.receiver = new FishNameReceiver(this);
		this.app.registerReceiver(receiver, new IntentFilter("com.cytanix.app.CytanixString"));
	}
	
	private void initWorker() {
		this.worker = new FishInfoWorkThread(this);
	}
	
	final void cacheFishNames(ArrayList<CytanixMap> data) {
		CytanixMap map;
		long entityCode;
		long fishCode;
		String name;
		CytanixString fishName;
		for (int i = 0; i < data.size(); i++) {
			map = data.get(i);
			if (null == map) {
				continue;
			}
			entityCode = map.getLong(48);
			if (entityCode == 0) {
				continue;
			}
			fishCode = CodeUtil.getRealFishCode(entityCode);
			if (fishCode != 0) {
				map.put(55, fishCode);
				cache.put(fishCode, map);
				fishName = CytanixApp.getInfoLoader().getName(fishCode);
				name = fishName.toString();
				// An empty name leaves key 256 unset for now; FishNameReceiver fills it in when
				// the name broadcast arrives.
				if (!fishName.isEmpty()) {
					map.put(256, name);
				}
			}
		}
	}
	
	final void refreshList() {
		int size = cache.size();
		if (size < 1) {
			if (null != cachedList) {
				cachedList.clear();
			}
			return;
		}
		if (null == cachedList) {
			cachedList = new ArrayList<CytanixMap>();
		} else {
			cachedList.clear();
		}
		for (int i = 0; i < size; i++) {
			cachedList.add(cache.valueAt(i));
		}
	}
	
	public void destroy() {
		worker.destroy();
		if (null != receiver) {
			app.unregisterReceiver(receiver);
			receiver = null;
		}
		if (null != handler) {
			handler.removeCallbacksAndMessages(null);
		}
		if (null != cachedList) {
			cachedList.clear();
			cachedList = null;
		}
		cache.clear();
	}
	
	public void loadFishInfo(ArrayList<CytanixMap> items) {
		if (null == items || items.size() < 1) {
			// A null or empty input still answers the listener, with null.
			listener.onResult(null);
			return;
		}
		worker.sendWorkMsg(0, 0, 0, items, null);
	}
	
}
