/*
 * Background queue thread that edits FriendDataManager's friend and group maps and rebuilds the
 * affected lists. doInWork switches on msgWork and returns a code that matches doInUI's cases. On
 * the UI thread, doInUI turns 0, 1 and 2 into started, loaded and finished calls, and turns 3 into
 * both started and loaded.
 */
package com.cytanix.app.friend.main;

import android.os.Bundle;

import cn.cytanix.nemo.util.thread.EasyQueueThread;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

/**
 * 好友列表工作器
 */
class FriendListWorker extends EasyQueueThread {
	
	final FriendDataManager manager;
	
	FriendListWorker(FriendDataManager manager) {
		this.manager = manager;
	}

	@Override
	protected void doInUI(Object type) {
		if (type instanceof Integer) {
			switch ((Integer) type) {
			case 0:
				manager.callback.onLoadStarted(manager.orderedList);
				break;
			case 1:
				manager.callback.onDataLoaded(manager.sortedList);
				break;
			case 2:
				manager.callback.onLoadFinished(manager.filteredList);
				break;
			case 3:
				manager.callback.onLoadStarted(manager.orderedList);
				manager.callback.onDataLoaded(manager.sortedList);
				break;
			}
		}
	}

	@Override
	protected Object doInWork(int msgWhat, int msgWork, int index, Object data, Bundle extra) {
		// Stays null for an unknown msgWork or data of the wrong type.
		Object result = null;
		switch (msgWork) {
		case 0:
			//加入好友列表, 对好友列表进行排序
			if (data instanceof ArrayList) {
				manager.addFriends((ArrayList<CytanixMap>) data);
				manager.refreshSortedList();
				result = 0;
			}
			break;
		case 1:
			//加入群列表, 只对群列表进行排序
			if (data instanceof ArrayList) {
				manager.addGroups((ArrayList<CytanixMap>) data);
				manager.refreshGroupList();
				result = 1;
			}
			break;
		case 2:
			manager.refreshSortedList();
			result = 0;
			break;
		case 3:
			manager.refreshGroupList();
			result = 1;
			break;
		case 4:
			manager.refreshFilteredList();
			result = 2;
			break;
		case 5:
			//根据key删除好友
			if (data instanceof Long) {
				Long key = (Long)data;
				// Removes the friend first, then the group member whose key-55 value equals the
				// same key, so both views drop the friend.
				manager.friendMaps.remove(key);
				
				manager.refreshSortedList();
				//同时也要删除在群的列表
				int size = manager.groupMaps.size();
				if (size > 0) {
					ArrayList<CytanixMap> list = null;
					CytanixMap amGroup = null;
					for (int i = 0; i < size; i++) {
						amGroup = manager.groupMaps.valueAt(i);
						list = amGroup.getList_CytanixMap(675);
						if (list != null && list.size() > 0) {
							for (CytanixMap am : list) {
								if (am.getLong(55) == ((Long)data).longValue()) {
									// Breaking right after remove ends the for-each over the
									// modified list and removes only the first match per group.
									list.remove(am);
									break;
								}
							}
						}
					}
				}
				manager.refreshGroupList();
				// Returns 3 because both the friend and group lists changed, so the UI gets both
				// the started and the loaded calls.
				result = 3;
			}
			break;
		case 6:
			//根据key删除群
			if (data instanceof Long) {
				manager.groupMaps.remove((Long) data);
				manager.refreshGroupList();
				result = 1;
			}
			break;
		}
		return result;
	}

}
