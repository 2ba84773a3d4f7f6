/*
 * Loads fish dictionary data through the engine loader and keeps it in two maps keyed by the code
 * from CodeUtil.getRealFishCode, plus list copies for display. Each request is submitted with a
 * callback object that receives this loader. cacheFishes and cacheMembers store entries, and
 * rebuildFishList and rebuildMemberList turn each map into a sorted list. The constructor
 * registers a receiver for name-change broadcasts that edits cached names. For that reason release
 * must be called: it unregisters the receiver, stops the worker thread, drops queued refresh
 * messages and clears caches, lists and callbacks.
 */
package com.cytanix.app.chat.face.fishcanon;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.v4.util.LongSparseArray;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.thread.EasyQueueThread;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsCupboard;
import cn.cytanix.nemo.util.transmit.ins.InsWeel;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.widgets.CytanixActivity;

import java.util.ArrayList;
import java.util.Collections;

public class FishDictionaryLoader {

	/**
	 * Display lists rebuilt from the keyed maps; they are null until the first rebuild and are set
	 * back to null by release.
	 */
	ArrayList<CytanixMap> fishList;
	ArrayList<CytanixMap> memberList;

	/**
	 * Keyed by the normalized code, so a later entry with the same code replaces the earlier one;
	 * FishNameChangeReceiver looks entries up here by code.
	 */
	LongSparseArray<CytanixMap> fishesByCode;
	LongSparseArray<CytanixMap> membersByCode;

	private EasyQueueThread queueThread;
	/**
	 * Created on the main looper by FishNameChangeReceiver to batch refreshes; release removes its
	 * queued messages but keeps the handler.
	 */
	Handler refreshHandler;

	private BaseApp app;
	private BroadcastReceiver nameReceiver;
	
	/**
	 * Set only by the constructor that takes a boolean; loadFishList sends it as 1 or 0.
	 */
	private boolean shareable = false;

	protected ListResultListener primaryCallback;
	protected ListResultListener secondaryCallback;
	private CytanixActivity activity;

	private final short appId = 1688;

	public FishDictionaryLoader(CytanixActivity activity, ListResultListener primaryCallback) {
		this(activity, primaryCallback, null);

	}

	public FishDictionaryLoader(CytanixActivity activity, ListResultListener primaryCallback, ListResultListener secondaryCallback) {
		this.activity = activity;
		this.primaryCallback = primaryCallback;
		this.secondaryCallback = secondaryCallback;
		app = BaseApp.getApplication();

		nameReceiver = new FishNameChangeReceiver(this);
		app.registerReceiver(nameReceiver, new IntentFilter("com.cytanix.app.CytanixString"));
		
	}
	
	public FishDictionaryLoader(CytanixActivity activity, ListResultListener primaryCallback, boolean shareable) {
		this(activity, primaryCallback, null);
		this.shareable = shareable;
	}

	/**
	 * Each fish is stored under its normalized code, and that code is also written back into the
	 * map under key 55. Null entries and entries whose key-48 code is zero are skipped. An empty
	 * name under key 256 is filled from the info loader, or with an empty string when that name is
	 * empty.
	 */
	void cacheFishes(ArrayList<CytanixMap> fishes) {
		if (this.fishesByCode == null) {
			this.fishesByCode = new LongSparseArray<CytanixMap>();
		}
		for (CytanixMap fish : fishes) {
			if (fish == null) {
				continue;
			}
			long oriCode = fish.getLong(48);
			if (oriCode == 0) {
				continue;
			}
			long code = CodeUtil.getRealFishCode(oriCode);
			fish.put(55, code);
			if (DataUtil.isEmpty(fish.getString(256))) {
				CytanixString name = CytanixApp.getInfoLoader().getName(code);
				String result = name.toString();
				if (!name.isEmpty()) {
					fish.put(256, result);
				} else {
					fish.put(256, "");
				}
			}
			fishesByCode.put(code, fish);
		}
	}

	/**
	 * Applies the same skipping, code normalization and name filling as cacheFishes, but into
	 * membersByCode.
	 */
	void cacheMembers(ArrayList<CytanixMap> members) {
		if (this.membersByCode == null) {
			this.membersByCode = new LongSparseArray<CytanixMap>();
		}
		for (CytanixMap member : members) {
			if (member == null) {
				continue;
			}
			long oriCode = member.getLong(48);
			if (oriCode == 0) {
				continue;
			}
			long code = CodeUtil.getRealFishCode(oriCode);
			member.put(55, code);
			if (DataUtil.isEmpty(member.getString(256))) {
				CytanixString name = CytanixApp.getInfoLoader().getName(code);
				String result = name.toString();
				if (!name.isEmpty()) {
					member.put(256, result);
				} else {
					member.put(256, "");
				}
			}
			membersByCode.put(code, member);
		}
	}

	/**
	 * Does nothing before the first cacheFishes call. Otherwise it refills the existing list
	 * object in map order. For example, three cached entries give a three-element list sorted by
	 * TopFirstComparator, while a single entry is added without sorting.
	 */
	final void rebuildFishList() {
		if (fishesByCode == null) {
			return;
		}
		if (fishList == null) {
			fishList = new ArrayList<CytanixMap>();
		} else {
			fishList.clear();
		}
		int size = fishesByCode.size();
		if (size > 0) {
			for (int i = 0; i < size; i++) {
				fishList.add(fishesByCode.valueAt(i));
			}
		}
		if (size > 1) {
			Collections.sort(fishList, new TopFirstComparator(this));
		}
	}

	/**
	 * Mirrors rebuildFishList for members, sorting with TopComparator when there are at least two
	 * entries.
	 */
	final void rebuildMemberList() {
		if (membersByCode == null) {
			return;
		}
		if (memberList == null) {
			memberList = new ArrayList<CytanixMap>();
		} else {
			memberList.clear();
		}
		int size = membersByCode.size();
		if (size > 0) {
			for (int i = 0; i < size; i++) {
				memberList.add(membersByCode.valueAt(i));
			}
		}
		if (size > 1) {
			Collections.sort(memberList, new TopComparator(this));
		}
	}

	/**
	 * Every step checks for null and then nulls its field, so a repeated call skips work that is
	 * already done.
	 */
	public void release() {
		if (queueThread != null) {
			queueThread.destroy();
			queueThread = null;
		}

		if (nameReceiver != null) {
			app.unregisterReceiver(nameReceiver);
			nameReceiver = null;
		}

		if (refreshHandler != null) {
			refreshHandler.removeCallbacksAndMessages(null);
		}
		if (fishList != null) {
			fishList.clear();
			fishList = null;
		}

		if (memberList != null) {
			memberList.clear();
			memberList = null;
		}

		if (fishesByCode != null) {
			fishesByCode.clear();
			fishesByCode = null;
		}

		if (membersByCode != null) {
			membersByCode.clear();
			membersByCode = null;
		}

		this.activity = null;
		this.primaryCallback = null;
		this.secondaryCallback = null;
	}

	/**
	 * Submits a dictionary-used request carrying the entry's key-48 code with key 662 set to 1;
	 * MoveToUsingCallback also gets the original map so it can act on the reply.
	 */
	public void toggleFish(CytanixMap map) {
		CytanixMap param = new CytanixMap();
		param.put(48, map.getLong(48));
		param.put(662, 1L);
		CytanixApp.getEngineLoader().submit(3, InsWeel.WEEL_DICTIONARYUSED, param, new MoveToUsingCallback(this, map));
	}

	/**
	 * shareable is sent as 1 or 0 and wantLatest as 3 or 1; FishCanonDataCallback handles the
	 * reply.
	 */
	public void loadFishList(boolean wantLatest) {
		CytanixMap param = new CytanixMap();
		param.put(-30457, shareable ? 1L : 0L);
		param.put(-30442, wantLatest ? 3L : 1L);
		param.put(-30432, 3L);
		CytanixApp.getEngineLoader().submit(3, InsWeel.WEEL_DICTIONARYLIST, param, new FishCanonDataCallback(this));
	}

	public void loadAllFishes() {
		CytanixMap map = new CytanixMap();
		map.put(739, 1L);
		map.put(-30432, 3L);
		CytanixApp.getEngineLoader().submit(3, InsCupboard.CUPBOARD_COOKIE_ALL, map, new FishCanonListCallback(this));
	}

	public void fetchFishDetail(CytanixMap map) {
		CytanixMap param = new CytanixMap();
		param.put(48, map.getLong(48));
		CytanixApp.getEngineLoader().submit(3, InsWeel.WEEL_DICTIONARYUSED, param, new MoveToOtherCallback(this, map));
	}

	/**
	 * Creates the worker on first use; release destroys it and nulls the field, so a later call
	 * creates a fresh one.
	 */
	protected EasyQueueThread getQueueThread() {
		if (queueThread == null) {
			queueThread = new FishCanonWorker(this);
		}
		return queueThread;
	}

	/**
	 * opTime is taken in seconds before submitting and passed to PinTopCallback together with the
	 * original map; the request itself carries only the key-48 code.
	 */
	public void removeFish(CytanixMap data) {
		long opTime = System.currentTimeMillis() / 1000;
		long fishCode = data.getLong(48);
		CytanixMap map = new CytanixMap();
		map.put(48, fishCode);
		CytanixApp.getEngineLoader().submit(3, InsWeel.WEEL_DICTIONARYTOP, map, new PinTopCallback(this, data, opTime));
	}


}
