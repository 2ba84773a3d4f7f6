/*
 * Passes loaded records to the activity's food adapter, dropping them if that adapter is still
 * null.
 */
package com.cytanix.app.cupboard;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class RankDataCallback implements RecordListener {

	final CupboardRankActivity activity;
	
	RankDataCallback(CupboardRankActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onLoaded(ArrayList<CytanixMap> items) {
		if (null != activity.foodAdapter) {
			activity.foodAdapter.setItems(items);
		}
	}
}
