/*
 * Opens the adapter's menu for the feed entry this listener was created with, whenever its view is
 * clicked.
 */
package com.cytanix.app.circle.circlerank;

import android.view.View;

import com.cytanix.app.circle.circlerank.data.RankEntry;

class MoreClickListener implements View.OnClickListener {

	final RankFeedAdapter adapter;
	final RankEntry item;
	
	MoreClickListener(RankFeedAdapter adapter, RankEntry item) {
		this.adapter = adapter;
		this.item = item;
	}
	
	@Override
	public void onClick(View v) {
		adapter.showMenu(item);
	}

}
