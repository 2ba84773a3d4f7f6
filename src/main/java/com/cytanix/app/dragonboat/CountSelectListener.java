/*
 * Links the add-matches dialog to BoatListAdapter: the count picked for the record is passed to
 * addCount, which sends the request.
 */
package com.cytanix.app.dragonboat;

import com.cytanix.app.dragonboat.dialog.OnMatchAddListener;
import com.cytanix.app.dragonboat.model.DetailedRecord;

class CountSelectListener implements OnMatchAddListener {
	private DetailedRecord record;

	private BoatListAdapter adapter;

	CountSelectListener(BoatListAdapter adapter, DetailedRecord item) {
		this.adapter = adapter;
		record = item;
	}

	@Override
	public void onMatchAdded(int count) {
		adapter.addCount(record, count);
	}
}
