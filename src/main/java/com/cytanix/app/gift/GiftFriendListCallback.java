/*
 * Merges a friend list returned by the engine into the activity's keyed friend map, then hands the
 * updated map to the adapter. This happens only when the code is 0 or 65637 and a result is
 * present.
 */
package com.cytanix.app.gift;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class GiftFriendListCallback extends EngineCallback{
	
	final GiftFriendListActivity activity;

	GiftFriendListCallback(GiftFriendListActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int code, CytanixMap result) {
		if((code == 0 || code == 65637) && result != null){
			activity.friendMap = activity.giftUtil.toKeyedArray(activity.friendMap, result.getList_CytanixMap(651));
			activity.adapter.updateList(activity.friendMap);
		}
	}

}
