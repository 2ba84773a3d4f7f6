/*
 * Routes member lists from the controller to whichever views currently exist on the activity,
 * skipping any that is null. setMembers feeds the default fragment, appendMembers the time
 * fragment, and removeMembers both the member adapter and the action menu.
 */
package com.cytanix.app.group.member;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

/**
 * 数据输出
 * 
 *
 */
class MemberDataSource implements MemberListView {
	
	final GroupMemberListActivity activity;
	
	MemberDataSource(GroupMemberListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public int getMemberCount() {
		// Yields 0 while the default sort is selected and 1 otherwise, whatever the number of
		// members.
		return activity.defaultSortSelected ? 0 : 1;
	}
	
	@Override
	public void setMembers(ArrayList<CytanixMap> members) {
		if (activity.defaultFragment != null) {
			activity.defaultFragment.setMembers(members);
		}
	}
	
	@Override
	public void appendMembers(ArrayList<CytanixMap> members) {
		if (activity.timeFragment != null) {
			activity.timeFragment.setMembers(members);
		}
	}

	@Override
	public void removeMembers(ArrayList<CytanixMap> members) {
		if (activity.memberAdapter != null) {
			activity.memberAdapter.setMembers(members);
		}
		if (activity.actionMenu != null) {
			activity.actionMenu.showResult(members);
		}
	}
}
