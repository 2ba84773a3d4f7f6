/*
 * Hands a loaded list of records to the owning activity's adapter; if that adapter is still null,
 * the list is dropped.
 */
package com.cytanix.app.cupboard;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class ConsumeDetailCallback implements ListCallback {

	final CupboardConsumeDetailActivity activity;
	
	ConsumeDetailCallback(CupboardConsumeDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onLoaded(ArrayList<CytanixMap> items) {
		if (null != activity.adapter) {
			activity.adapter.setItems(items);
		}
	}
	
}
