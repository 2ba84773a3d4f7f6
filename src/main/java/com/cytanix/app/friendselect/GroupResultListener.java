/*
 * Forwards the group list loaded by GroupManager, unchanged, to the ResultCallback that
 * SelectGroupFragment.loadGroups captured when it first created the manager.
 */
package com.cytanix.app.friendselect;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.friend.common.ResultCallback;
import com.cytanix.app.group.GroupListListener;

import java.util.ArrayList;

class GroupResultListener implements GroupListListener {

	final SelectGroupFragment fragment;
	final ResultCallback callback;
	
	GroupResultListener(SelectGroupFragment fragment, ResultCallback callback) {
		this.fragment = fragment;
		this.callback = callback;
	}

	@Override
	public void onGroupsLoaded(ArrayList<CytanixMap> originalGroups) {
		callback.onResult(originalGroups);
	}

}
