/*
 * Adapts the group-list notification from GroupManager into a ResultCallback. Whenever groups are
 * reported, the list goes straight to the callback given at construction. The fragment reference
 * is stored but not read here.
 */
package com.cytanix.app.group.select;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.friend.common.ResultCallback;
import com.cytanix.app.group.GroupListListener;
import com.cytanix.app.group.select.GroupInviteAddActivity.SelectInviteGroupFragment;

import java.util.ArrayList;

class GroupChooseForwarder implements GroupListListener {

	final SelectInviteGroupFragment fragment;
	final ResultCallback callback;

	GroupChooseForwarder(SelectInviteGroupFragment fragment, ResultCallback callback) {
		this.fragment = fragment;
		this.callback = callback;
	}

	@Override
	public void onGroupsLoaded(ArrayList<CytanixMap> groups) {
		// The list is passed on unchanged and unfiltered, so the callback sees exactly what
		// GroupManager reported.
		callback.onResult(groups);
	}

}
