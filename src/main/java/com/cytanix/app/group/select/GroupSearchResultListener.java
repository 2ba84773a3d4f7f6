/*
 * Shows GroupManager search results. The matched groups replace the fragment's searchAdapter items
 * and, when a search popup exists, are shown there as well.
 */
package com.cytanix.app.group.select;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.group.GroupListListener;
import com.cytanix.app.group.select.GroupInviteAddActivity.SelectInviteGroupFragment;

import java.util.ArrayList;

class GroupSearchResultListener implements GroupListListener {

	final SelectInviteGroupFragment fragment;

	GroupSearchResultListener(SelectInviteGroupFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onGroupsLoaded(ArrayList<CytanixMap> groups) {
		fragment.searchAdapter.setItems(groups);
		// The popup may not exist yet; the adapter is updated either way.
		if (fragment.searchPopup != null) {
			fragment.searchPopup.showResult(groups);
		}
	}

}
