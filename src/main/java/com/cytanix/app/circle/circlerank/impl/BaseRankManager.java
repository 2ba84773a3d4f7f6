/*
 * Routes incoming rank messages to handler tasks. handleType maps a numeric type code to a handler
 * class and passes that class, with the raw map, to the inherited dispatch. The six classes it can
 * dispatch are the same six listed in registerTasks. The entries array is the state those handlers
 * share, and its size is what getEntryCount reports. release empties it only after the base class
 * has released.
 */
package com.cytanix.app.circle.circlerank.impl;

import android.content.Context;
import android.support.v4.util.LongSparseArray;

import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlerank.message.PraiseHandler;
import com.cytanix.app.circle.circlerank.message.CommentHandler;
import com.cytanix.app.circle.circlerank.message.DeleteHandler;
import com.cytanix.app.circle.circlerank.message.RankEntryHandler;
import com.cytanix.app.circle.circlerank.message.RankMessageHandler;
import com.cytanix.app.circle.circlerank.message.RankReadHandler;
import com.cytanix.app.circle.circlerank.task.AdapterListener;
import com.cytanix.app.circle.circlerank.task.ListItem;
import com.cytanix.app.circle.circlerank.task.RankTask;
import com.cytanix.app.circle.circlerank.task.RankTaskManager;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * Dispatches rank updates by type code to handler tasks that share the entries map keyed by
 * rawTime.
 */
public class BaseRankManager extends RankTaskManager {

	protected Context context;
	/**
	 * Stays null until getComparator first runs.
	 */
	private Comparator<ListItem> comparator;

	/**
	 * Protected so the handler tasks can read and change the same map.
	 */
	protected LongSparseArray<RankEntry> entries = new LongSparseArray<RankEntry>();

	public BaseRankManager(Context context, AdapterListener listener) {
		super(listener);
		this.context = context;
	}

	protected Comparator<ListItem> getComparator() {
		if (comparator == null) {
			// Created once and cached; newest first by timeMillis.
			comparator = new TimeComparator(this);
		}
		return comparator;
	}

	public int getEntryCount() {
		return entries.size();
	}

	/**
	 * Types 1 and 4, and 2 and 3, share a handler and pass the type through; other handled types
	 * send requestType 0; unlisted types, including 7 and 9, are ignored.
	 */
	public void handleType(int type, CytanixMap map) {
		// Every type is logged before the switch, including the ones that are ignored.
		DebugUtil.printd("Circle", "type = " + type);
		switch (type) {
		case 1:
		case 4:
			// The fourth argument is null on every dispatch in this switch.
			this.dispatch(RankMessageHandler.class, type, map, null);
			break;

		case 2:
		case 3:
			this.dispatch(RankEntryHandler.class, type, map, null);
			break;

		case 5:
			// The single-purpose handlers get 0 instead of the type, so the routing code does not
			// reach them through this argument.
			this.dispatch(PraiseHandler.class, 0, map, null);
			break;

		case 6:
			this.dispatch(CommentHandler.class, 0, map, null);
			break;

		case 8:
			this.dispatch(RankReadHandler.class, 0, map, null);
			break;

		case 10:
			this.dispatch(DeleteHandler.class, 0, map, null);
			break;

		default:
			break;
		}
	}

	@Override
	public void registerTasks(ArrayList<Class<? extends RankTask>> taskTypes) {
		taskTypes.add(RankMessageHandler.class);
		taskTypes.add(RankEntryHandler.class);
		taskTypes.add(PraiseHandler.class);
		taskTypes.add(CommentHandler.class);
		taskTypes.add(DeleteHandler.class);
		taskTypes.add(RankReadHandler.class);
	}

	@Override
	public void release() {
		// Super clears the shared collections and stops the worker before entries are cleared.
		super.release();
		// After this, getEntryCount returns 0.
		entries.clear();
	}

}
