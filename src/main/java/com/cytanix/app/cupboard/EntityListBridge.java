/*
 * Passes a loaded entity list to the activity's adapter, and does nothing when the activity holds
 * no adapter.
 */
package com.cytanix.app.cupboard;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class EntityListBridge implements ListCallback {

	final CupboardEntityActivity activity;

	EntityListBridge(CupboardEntityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoaded(ArrayList<CytanixMap> list) {
		if (activity.adapter != null) {
			activity.adapter.setItems(list);
		}
	}

}
