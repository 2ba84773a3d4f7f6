/*
 * Receives the loaded groups: exactly one group finishes the activity, and otherwise the list,
 * even a null one, goes to the adapter when it exists; null reaches updateList, which then only
 * refreshes.
 */
package com.cytanix.app.circle.circlework;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import com.cytanix.app.group.GroupListListener;

import java.util.ArrayList;

class RoomListCallbackListener implements GroupListListener{

	final CircleWorkRoomListActivity activity;
	
	RoomListCallbackListener(CircleWorkRoomListActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onGroupsLoaded(ArrayList<CytanixMap> data) {
		if (data != null && data.size() == 1) {
			activity.finish();
		} else if (activity.adapter != null){
			activity.adapter.updateList(data);
		}
	}

}
