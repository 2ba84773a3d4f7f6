/*
 * Forwards the manager's merged or refreshed list, null included, to the all-groups fragment, and
 * drops it when that fragment has not been created yet.
 */
package com.cytanix.app.group;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class GroupMainListener implements GroupListListener {
	
	final GroupMainActivity activity;
	
	GroupMainListener(GroupMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onGroupsLoaded(ArrayList<CytanixMap> groups) {
		if (this.activity.allFragment != null) {
			this.activity.allFragment.updateGroups(groups);
		}
	}
	
}
