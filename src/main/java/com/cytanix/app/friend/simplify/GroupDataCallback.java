package com.cytanix.app.friend.simplify;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.group.GroupListListener;

import java.util.ArrayList;

/**
 * Pushes loaded group rows into the fragment's groupAdapter and does nothing if the adapter is
 * null.
 */
class GroupDataCallback implements GroupListListener {

	final GroupFragment fragment;
	
	GroupDataCallback(GroupFragment gs) {
		fragment = gs;
	}
	
	@Override
	public void onGroupsLoaded(ArrayList<CytanixMap> cytanixMaps) {
		if (fragment.groupAdapter != null) {
			fragment.groupAdapter.updateItems(cytanixMaps);
		}
	}

}
