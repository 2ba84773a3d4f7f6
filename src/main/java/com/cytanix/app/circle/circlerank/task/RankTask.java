/*
 * Base for work units run by RankTaskManager: doWork runs on the manager's worker thread and
 * onWorkDone on the main thread with that result. attach must come first; it binds the manager and
 * shares its itemMap as items.
 */
package com.cytanix.app.circle.circlerank.task;

import android.os.Bundle;
import android.support.v4.util.LongSparseArray;

import java.util.Collections;
import java.util.Comparator;

public abstract class RankTask {

	private RankTaskManager manager;

	protected LongSparseArray<ListItem> items;

	protected abstract Object doWork(int requestType, Object requestObj, Bundle requestData);

	protected abstract void onWorkDone(int requestType, Object requestObj, Bundle requestData, Object workResult);

	protected void refresh() {
		manager.listener.onRefresh();
	}

	protected void attach(RankTaskManager manager) {
		this.manager = manager;
		this.items = manager.itemMap;
	}

	/**
	 * Rebuilds the manager's itemList from scratch on each call. Sorting applies only with two or
	 * more items and a non-null comparator, and an empty map still notifies with an empty list.
	 */
	protected void publish(Comparator<ListItem> comparator) {
		int size = items.size();
		if (size > 1) {
			manager.itemList.clear();
			for (int i = 0; i < size; i++) {
				manager.itemList.add(items.valueAt(i));
			}
			if (comparator != null) {
				Collections.sort(manager.itemList, comparator);
			}
			manager.listener.onItemsChanged(manager.itemList);
		} else if (size == 1) {
			manager.itemList.clear();
			manager.itemList.add(items.valueAt(0));
			manager.listener.onItemsChanged(manager.itemList);
		} else {
			manager.itemList.clear();
			manager.listener.onItemsChanged(manager.itemList);
		}
	}

	protected void finish() {
		manager.listener.onFinish();
	}

}
