/*
 * One listener instance serves both the detail area and the add-count button of an ongoing-match
 * card, and tells them apart by view id. The detail area opens ElementBoatListActivity for the
 * record's id, and the button opens the add-matches dialog through the adapter.
 */
package com.cytanix.app.dragonboat;

import android.view.View;

import com.cytanix.app.dragonboat.model.DetailedRecord;
import com.cytanix.heshan.jingwu.app.R;

class BoatCardClickListener implements View.OnClickListener {
	private DetailedRecord record;

	private BoatListAdapter adapter;

	public BoatCardClickListener(BoatListAdapter adapter, DetailedRecord record) {
		this.adapter = adapter;
		this.record = record;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.boat_manager_gaming_detail_view:
			ElementBoatListActivity.start(adapter.activity, record.id);
			break;
		case R.id.boat_manager_gaming_add_count_btn:
			adapter.showCountDialog(record);
			break;
		default:
			break;
		}
	}
}
