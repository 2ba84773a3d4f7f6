/*
 * Connects the member list manager to the search fragment: setMembers hands the full list to the
 * result callback, and removeMembers puts the given list into the search adapter and, if present,
 * the popup. getMemberCount reports 0 and appendMembers is empty.
 */
package com.cytanix.app.group.select;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.friend.common.ResultCallback;
import com.cytanix.app.group.member.MemberListView;

import java.util.ArrayList;

class MemberRefreshCallback implements MemberListView {
	
	final BaseMemberSearchFragment owner;
	final ResultCallback callback;
	
	MemberRefreshCallback(BaseMemberSearchFragment owner, ResultCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public int getMemberCount() {
		return 0;
	}
	
	@Override
	public void setMembers(ArrayList<CytanixMap> members) {
		callback.onResult(members);
	}
	
	@Override
	public void appendMembers(ArrayList<CytanixMap> members) {
		
	}
	
	@Override
	public void removeMembers(ArrayList<CytanixMap> members) {
		owner.searchAdapter.setItems(members);
		if (owner.searchPopup != null) {
			owner.searchPopup.showResult(members);
		}
	}
	
}
