/*
 * Base for rank tasks that talk to the engine: entries live in the adapter's map keyed by rawTime,
 * requestBroadcast and submitEntry send requests through the engine loader, and sortEntries
 * republishes the shared item list using the adapter's comparator. attach must run before any
 * helper, because every helper reads adapter.
 */
package com.cytanix.app.circle.circlerank.impl;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsRank;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlerank.task.RankTask;
import com.cytanix.app.circle.circlerank.task.RankTaskManager;
import com.cytanix.app.widgets.CytanixActivity;

/**
 * Shares the adapter's entries map; attach casts the manager to BaseRankManager and its context to
 * CytanixActivity.
 */
public abstract class BaseRankHandler extends RankTask {

	protected CytanixActivity activity;

	private BaseRankManager adapter;

	protected long minTime;

	/**
	 * Index order follows ascending rawTime, since LongSparseArray keeps its keys sorted.
	 */
	protected RankEntry getEntry(int index) {
		return adapter.entries.valueAt(index);
	}
	
	
	protected void requestBroadcast(final int priority, final int cycle) {
		CytanixMap data = new CytanixMap();
		data.put(292, cycle);
		data.put(-31728, priority);
		// The callback keeps priority and cycle so that a successful reply is rebroadcast to the
		// same cycle.
		CytanixApp.getEngineLoader().submit(0, InsRank.RANK_GET_OUTBOX_COUNT, data, new BroadcastCallback(this, priority, cycle));
	}

	protected void removeEntry(long rawTime) {
		adapter.entries.remove(rawTime);
	}

	@Override
	protected void attach(RankTaskManager manager) {
		super.attach(manager);
		adapter = (BaseRankManager) manager;
		activity = (CytanixActivity) adapter.context;
	}

	/**
	 * An entry whose rawTime is already present replaces the earlier one.
	 */
	protected void addEntry(RankEntry entry) {
		adapter.entries.put(entry.rawTime, entry);
	}

	protected void submitEntry(RankEntry entry) {
		// low 32 bits are seconds, bits 32-51 the sub-second part
		long time = (0xffffffffL & entry.rawTime) * 1000l * 1000l + (0xfffff & (entry.rawTime >> 32));
		// A minTime of 0 means nothing has been submitted yet; after that it keeps the smallest
		// time seen.
		if (minTime == 0) {
			minTime = time;
		} else {
			if (time < minTime) {
				minTime = time;
			}
		}
		CytanixMap data = new CytanixMap();
		data.put(292, entry.cycle);
		data.put(-31728, entry.priority);

		data.put(48, entry.rawTime);
		data.put(-32758, entry.createCode);
		data.put(670, entry.groupCode);
		data.put(671, entry.seqNo);
		CytanixApp.getEngineLoader().submit(0, InsRank.RANK_GET_MSG, data, new EmptyCallback(this));
	}

	protected int getEntryCount() {
		return adapter.entries.size();
	}

	protected void sortEntries() {
		this.publish(adapter.getComparator());
	}
}
