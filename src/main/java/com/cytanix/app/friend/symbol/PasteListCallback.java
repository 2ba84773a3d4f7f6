/*
 * Stores the long list at key 1288 on the activity whenever the request succeeds, but passes it to
 * updateCounts only when it has at least four entries.
 */
package com.cytanix.app.friend.symbol;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class PasteListCallback extends EngineCallback {

	final FriendSymbolPasteActivity activity;

	PasteListCallback(FriendSymbolPasteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int requestCode, CytanixMap out) {
		if (requestCode == 0 && out != null) {
			activity.counts = out.getList_Long(1288);
			if (activity.counts != null && activity.counts.size() >= 4) {
				activity.updateCounts(activity.counts);
			}
		}
	}

}
