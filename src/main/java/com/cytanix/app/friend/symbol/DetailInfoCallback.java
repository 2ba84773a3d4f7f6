/*
 * Always ends the pull-refresh; on code 0 or 65637 with a nested map at key 1536, stores key 678
 * as currentValue, buckets it into a type and redraws the symbol view.
 */
package com.cytanix.app.friend.symbol;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class DetailInfoCallback extends EngineCallback {

	final FriendSymbolDetailActivity activity;

	DetailInfoCallback(FriendSymbolDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int requestCode, CytanixMap out) {
		activity.pullRefresh.onRefreshComplete();
		if ((requestCode == 0 || requestCode == 65637) && out != null) {
			CytanixMap cytanixMap = out.getCytanixMap(1536);
			if (cytanixMap != null) {
				activity.currentValue = (int) cytanixMap.getLong(678);
				// Bounds 10, 50, 200 and 1000 give types 0–4; e.g. 75 is below 200 but not 50, so
				// type 2.
				if (activity.currentValue < 10) {
					activity.type = 0;
				} else if (activity.currentValue < 50) {
					activity.type = 1;
				} else if (activity.currentValue < 200) {
					activity.type = 2;
				} else if (activity.currentValue < 1000) {
					activity.type = 3;
				} else {
					activity.type = 4;
				}
				activity.updateSymbolView();
			}
		}

	}

}
