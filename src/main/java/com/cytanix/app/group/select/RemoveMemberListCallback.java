/*
 * Connects the member list manager to the removal screen: setMembers records the full member count
 * on the activity, then filters and passes the list to the result callback. removeMembers filters
 * the same way before showing the list in the search adapter and popup. Both filter the caller's
 * list in place.
 */
package com.cytanix.app.group.select;

import com.cytanix.app.friend.common.ResultCallback;
import com.cytanix.app.group.member.MemberListView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

/**
 * Feeds the removal list, leaving out every member whose value under key 662 is at or above the
 * remover's own role.
 */
class RemoveMemberListCallback implements MemberListView {
	
	final RemoveMemberFragment owner;
	final ResultCallback callback;
	
	RemoveMemberListCallback(RemoveMemberFragment owner, ResultCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public int getMemberCount() {
		return 0;
	}

	@Override
	public void setMembers(ArrayList<CytanixMap> members) {
		if (members != null) {
			// The count is taken before filtering, so DeleteCodesCallback later subtracts from the
			// group's full size.
			owner.activity.memberCount = members.size();
			for (int i = 0; i < members.size(); i++) {
				if (members.get(i).getLong(662) >= owner.activity.role) {
					// Stepping i back after a removal keeps the next element from being skipped:
					// removing index 2 shifts the old index 3 into 2, which is checked next.
					members.remove(i);
					i--;
				}
			}
		}
		callback.onResult(members);
	}

	@Override
	public void appendMembers(ArrayList<CytanixMap> members) {
		
	}

	@Override
	public void removeMembers(ArrayList<CytanixMap> members) {
		if (members != null) {
			for (int i = 0; i < members.size(); i++) {
				if (members.get(i).getLong(662) >= owner.activity.role) {
					members.remove(i);
					i--;
				}
			}
		}
		owner.searchAdapter.setItems(members);
		if (owner.searchPopup != null) {
			owner.searchPopup.showResult(members);
		}
	}

}
