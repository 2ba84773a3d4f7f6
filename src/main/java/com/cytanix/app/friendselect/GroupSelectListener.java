/*
 * Shows group search results from GroupManager.search. The fragment's search adapter receives the
 * items, and the search popup, when present, displays the same list.
 */
package com.cytanix.app.friendselect;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.group.GroupListListener;

import java.util.ArrayList;

class GroupSelectListener implements GroupListListener {

	final SelectGroupFragment fragment;
	
	GroupSelectListener(SelectGroupFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onGroupsLoaded(ArrayList<CytanixMap> searchGroups) {
		fragment.searchAdapter.setItems(searchGroups);
		if (null != fragment.searchPopup) {
			fragment.searchPopup.showResult(searchGroups);
		}
	}

}
