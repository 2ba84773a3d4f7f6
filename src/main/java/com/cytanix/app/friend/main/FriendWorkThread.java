/*
 * Runs FriendListController's queued jobs. doInWork changes or rebuilds the controller's lists
 * according to the tag, and doInUI turns the returned code into the matching callback with the
 * controller's current list.
 */
package com.cytanix.app.friend.main;

import android.os.Bundle;

import cn.cytanix.nemo.util.thread.EasyQueueThread;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

@SuppressWarnings("unchecked")
class FriendWorkThread extends EasyQueueThread {

	final FriendListController owner;
	
	FriendWorkThread(FriendListController controller) {
		this.owner = controller;
	}
	
	/**
	 * tag: 0 添加数据, 1 重新排序, 2 过滤, 3 移除;
	 * 返回 0 通知列表刷新, 1 通知过滤结果
	 */
	@Override
	protected Object doInWork(int whatId, int tag, int arg, Object objParam, Bundle data) {
		// Tag 0 passes arg on as the batch order. A wrong payload type or an unknown tag returns
		// null, and then no callback follows.
		switch (tag) {
		case 0:
			if(objParam instanceof ArrayList<?>) {
				owner.addFriends((ArrayList<CytanixMap>) objParam, arg);
				owner.refreshSortedList();
				
				return 0;
			}
			break;
		case 1:
			owner.refreshSortedList();
			
			return 0;
		case 3:
			if(objParam instanceof Long) {
				Long accountCode = (Long) objParam;
				owner.friendMaps.remove(accountCode);
				owner.refreshSortedList();
				
				return 0;
			}
			break;
		case 2:
			owner.refreshFilteredList();
			
			return 1;
		}
		
		return null;
	}
	
	@Override
	protected void doInUI(Object doInWorkResult) {
		if(doInWorkResult instanceof Integer) {
			int resultCode = (Integer) doInWorkResult;
			switch (resultCode) {
			case 0:
				// Passes the controller's own list object, which later refreshes clear and refill.
				owner.callback.onFriendsLoaded(owner.sortedList);
				break;
			case 1:
				owner.callback.onFriendsFiltered(owner.filteredList);
				break;
			}
		}
	}
}
