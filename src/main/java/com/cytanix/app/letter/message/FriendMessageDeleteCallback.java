/*
 * Handles the reply to a friend-message delete request. Status 0 refills page 1 of the loader's
 * list into activity.messages, refreshes the adapter and shows a success toast. Any other status
 * only shows a failure toast and leaves the list as it was.
 */
package com.cytanix.app.letter.message;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class FriendMessageDeleteCallback extends EngineCallback {
	final FriendMessageActivity activity;
	FriendMessageDeleteCallback(FriendMessageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int nStatus, CytanixMap arg1) {
		if (0 == nStatus) {
			// After a successful delete, the cached list is cleared and rebuilt into
			// activity.messages before the adapter is notified.
			activity.loader.clearDataList();
			activity.loader.fillList(1, activity.messages);
			activity.adapter.notifyDataSetChanged();
			activity.toast("删除成功");
		} else {
			activity.toast("删除失败");
		}
	}
	
}
