/*
 * Opens the detail screen for a clicked grid record. The record's level is passed as the fish
 * type, and the sum of its count and account code as the history total; e.g. count 5 and account
 * code 12 give 17.
 */
package cn.cytanix.fishbowl.detail;

import android.view.View;

import cn.cytanix.fishbowl.model.FishRecord;

class FishClickListener implements View.OnClickListener {
	final FishGridAdapter adapter;
	final FishRecord item;

	FishClickListener(FishGridAdapter adapter, FishRecord item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		BowlDataDetailActivity.start(adapter.context, item.level, item.count + item.accountCode);
	}
}
