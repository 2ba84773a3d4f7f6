/*
 * Stores the user's seal list from the reply in the activity's sealIds and always ends the refresh
 * spinner first. Code 65637 is accepted like 0; a null reply or any other code keeps the previous
 * list.
 */
package com.cytanix.app.friend.paste;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class SealListCallback extends EngineCallback{
	
	final FriendPasteActivity activity;

	SealListCallback(FriendPasteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int code, CytanixMap prlt) {
		
		activity.pullRefresh.onPullDownRefreshComplete();
		
		if (code == 0 || code == 65637) {
			if (prlt != null) {
				activity.sealIds = prlt.getList_Long(1287);
			} 
		}
		
	}
	
}
