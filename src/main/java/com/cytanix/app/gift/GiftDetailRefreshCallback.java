/*
 * Refreshes the gift detail record list when an engine request returns. Only on code 0 or 65637
 * with a result, it replaces the fragment's list, passes it to the adapter and refits the list
 * view's height.
 */
package com.cytanix.app.gift;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class GiftDetailRefreshCallback extends EngineCallback {
	
	final GiftDetailFragment fragment;

	GiftDetailRefreshCallback(GiftDetailFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void callbackProcess(int code, CytanixMap result) {
		if ((code == 0 || code == 65637)
				&& result != null) {
			fragment.recordList = result.getList_CytanixMap(651);
			fragment.adapter.updateList(fragment.recordList);
			fragment.fitListHeight(fragment.recordListView);
		}
	}

}
