/*
 * Opens the item menu for the RankEntry stored in the clicked view's tag.
 */
package com.cytanix.app.circle.circlework;

import android.view.View;

import com.cytanix.app.circle.circlerank.data.RankEntry;

class ItemClickListener implements View.OnClickListener {
	final CircleWorkDetailActivity activity;

	ItemClickListener(CircleWorkDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Object tag = v.getTag();
		// A missing tag, or one of another type, is ignored.
		if (tag instanceof RankEntry) {
			activity.showItemMenu((RankEntry) tag);
		}
	}

}
