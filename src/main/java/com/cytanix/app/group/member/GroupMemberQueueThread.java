/*
 * Runs member list jobs for the manager. doInWork, selected by arg1, updates the manager's map and
 * derived lists and returns a code from 0 to 3, or null. doInUI, selected by the same codes,
 * pushes those lists into the manager's view.
 */
package com.cytanix.app.group.member;

import android.os.Bundle;

import cn.cytanix.nemo.util.thread.EasyQueueThread;

import java.util.ArrayList;

class GroupMemberQueueThread extends EasyQueueThread {
	
	final MemberListManager controller;
	
	GroupMemberQueueThread(MemberListManager controller) {
		this.controller = controller;
	}
	
	@Override
	protected void doInUI(Object type) {
		if (type instanceof Integer) {
			switch ((Integer) type) {
			case 0:
				controller.memberView.setMembers(controller.sortedList);
				break;
			case 1:
				controller.memberView.appendMembers(controller.timeGroups);
				break;
			case 2:
				controller.memberView.removeMembers(controller.filteredList);
				break;
			case 3:
				controller.memberView.setMembers(controller.sortedList);
				controller.memberView.removeMembers(controller.filteredList);
				break;
			default:
				break;
			}
		}
	}

	@Override
	protected Object doInWork(int what, int arg1, int arg2, Object obj, Bundle data) {
		// arg1 0 binds names to a fetched list, 1 and 2 only rebuild, 3 recounts, 4 removes one
		// code and 5 removes several. The view's current count picks the empty branch or the list
		// branch, and an obj of the wrong type returns null.
		switch (arg1) {
		case 0:
			if (obj instanceof ArrayList) {
				ArrayList list = (ArrayList) obj;
				controller.bindNames(list);
				if (controller.memberView.getMemberCount() == 0) {
					controller.refreshEmptyView();
					return 0;
				} else {
					controller.refreshListView();
					return 1;
				}
			}
			break;
		case 1:
			controller.refreshEmptyView();
			return 0;
		case 2:
			controller.refreshListView();
			return 1;
		case 3:
			controller.refreshCounts();
			return 2;
		case 4:
			if (obj instanceof Long) {
				controller.memberMap.remove((Long) obj);
				// An emptied view also needs its counts refreshed, so this branch returns code 3.
				if (controller.memberView.getMemberCount() == 0) {
					controller.refreshEmptyView();
					controller.refreshCounts();
					return 3;
				} else {
					controller.refreshListView();
					return 1;
				}
			}
			break;
		case 5:
			if (obj instanceof ArrayList) {
				ArrayList<Long> codeList = (ArrayList<Long>) obj;
				for (int i = 0; i < codeList.size(); i++) {
					if (controller.memberMap.get(codeList.get(i).longValue()) != null) {
						controller.memberMap.remove(codeList.get(i));
					}
				}
				
				if (controller.memberView.getMemberCount() == 0) {
					controller.refreshEmptyView();
					return 0;
				} else {
					controller.refreshListView();
					return 1;
				}
			}
			break;
		}
		return null;
	}
	
}
