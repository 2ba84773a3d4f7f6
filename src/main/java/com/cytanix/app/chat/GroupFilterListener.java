/*
 * Receives group search results from GroupManager.search and puts them into the fragment's search
 * adapter and, when a search popup exists, into that popup too.
 */
package com.cytanix.app.chat;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.chat.ChatUrlSelectGroupActivity.SelectInviteGroupFragment;
import com.cytanix.app.group.GroupListListener;

import java.util.ArrayList;

class GroupFilterListener implements GroupListListener {
	
	final SelectInviteGroupFragment fragment;
	
	GroupFilterListener(SelectInviteGroupFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onGroupsLoaded(ArrayList<CytanixMap> result) {
		fragment.searchAdapter.setItems(result);
		// The search popup may not exist yet; in that case only the adapter is updated.
		if(fragment.searchPopup != null) {
			fragment.searchPopup.showResult(result);
		}
	}
	
}
