/*
 * Adapts member-list callbacks for the award member screen: a full member list goes to the result
 * callback, while the list passed to removeMembers fills the fragment's search adapter and, if
 * open, its search popup. getMemberCount always reports zero, and appended members are ignored.
 */
package com.cytanix.app.chat;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.friend.common.ResultCallback;
import com.cytanix.app.group.member.MemberListView;

import java.util.ArrayList;

class AwardMemberListView implements MemberListView {
	
	final ChatAwardMemberFragment chatModel;
	final ResultCallback friendListener;
	
	AwardMemberListView(ChatAwardMemberFragment chatModel, ResultCallback friendListener) {
		this.chatModel = chatModel;
		this.friendListener = friendListener;
	}
	
	@Override
	public int getMemberCount() {
		return 0;
	}
	
	@Override
	public void setMembers(ArrayList<CytanixMap> members) {
		friendListener.onResult(members);
	}
	
	@Override
	public void appendMembers(ArrayList<CytanixMap> extMembers) {
	}
	
	@Override
	public void removeMembers(ArrayList<CytanixMap> deleteMembers) {
		chatModel.searchAdapter.setItems(deleteMembers);
		if (chatModel.searchPopup != null) {
			chatModel.searchPopup.showResult(deleteMembers);
		}
	}
	
}
