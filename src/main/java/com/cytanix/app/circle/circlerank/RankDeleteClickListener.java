/*
 * Click handler for a rank entry's delete action. It holds the adapter and the entry, and on click
 * sends a request built only from the entry's fields, with no callback attached.
 */
package com.cytanix.app.circle.circlerank;

import android.view.View;

import com.cytanix.app.circle.circlerank.data.RankEntry;

class RankDeleteClickListener implements View.OnClickListener {

	final CycleAdapter adapter;
	final RankEntry item;
	
	RankDeleteClickListener(CycleAdapter adapter, RankEntry item) {
		this.adapter = adapter;
		this.item = item;
	}
	
	@Override
	public void onClick(View v) {
		// Sends a publishRank request built from this entry. The adapter's list isn't changed
		// here.
		new CycleRequest().publishRank(item.rawTime, item.createCode, 0L, 1, item.createCode, item.status, 0, 0);
	}
}
