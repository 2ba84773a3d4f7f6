/*
 * Forwards the group list that GroupManager loads to the list screen's adapter, doing nothing if
 * that adapter has not been created yet.
 */
package com.cytanix.app.net.push;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.group.GroupListListener;

import java.util.ArrayList;

class GroupLoadListener implements GroupListListener {

	final FishNetPushGroupListActivity activity;
	
	GroupLoadListener(FishNetPushGroupListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onGroupsLoaded(ArrayList<CytanixMap> items) {
		if (activity.groupAdapter != null) {
			activity.groupAdapter.setItems(items);
		}
	}
	
}
