/*
 * Runs GroupManager's merge, search and removal off the main thread and reports them by code.
 * doInWork returns 0, 2 or 3 after a step succeeds, and doInUI switches on the same codes to call
 * the matching listener.
 */
package com.cytanix.app.group;

import android.os.Bundle;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.thread.EasyQueueThread;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class GroupWorkThread extends EasyQueueThread {
	
	final GroupManager manager;
	
	GroupWorkThread(GroupManager manager) {
		this.manager = manager;
	}
	
	@Override
	protected void doInUI(Object work) {
		if (work instanceof Integer) {
			switch ((Integer) work) {
			case 0:// 合并
				manager.resultListener.onGroupsLoaded(manager.groups);
				// 如果有关键字，则接着进行搜索
				if (this.manager.searchListener != null && DataUtil.isNotEmpty(this.manager.keyword)) {
					// Queues a search after each merge so the search results reflect the newly
					// merged data.
					this.sendWorkMsg(0, 2, 0, null, null);
				}
				break;
			case 2:// 搜索
				manager.searchListener.onGroupsLoaded(manager.filteredGroups);
				break;
			case 3:// 删除
				manager.resultListener.onGroupsLoaded(manager.groups);
				break;
			default:
				break;
			}
		}
	}

	@Override
	protected Object doInWork(int msgType, int what, int arg, Object work,
			Bundle data) {
		switch (what) {
		case 0:
			if (work instanceof ArrayList<?>) {
				@SuppressWarnings("unchecked")
				ArrayList<CytanixMap> records = (ArrayList<CytanixMap>) work;
				// An empty list or a non-list payload returns null, which matches no case in
				// doInUI.
				if (records.size() > 0) {
					manager.mergeGroupInfo(records);
					manager.sortAndLabelGroups();
					return 0;
				}
			}
			break;
		case 2:
			manager.filterByKeyword();
			// Returns 2 even when filterByKeyword returned early, so the listener may get the
			// previous results.
			return 2;
		case 3:
			// Removes by the unboxed code; the sorted list is then rebuilt without that group.
			if (work instanceof Long) {
				manager.groupsByCode.remove((Long) work);
				manager.sortAndLabelGroups();
				return 3;
			}
			break;
		}
		return null;
	}
	
}
