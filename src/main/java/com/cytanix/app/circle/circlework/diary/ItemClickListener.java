/*
 * Routes a click on a list row to the owning summary-list activity, which sends the diary stored
 * at that row's position.
 */
package com.cytanix.app.circle.circlework.diary;

import android.view.View;

class ItemClickListener implements View.OnClickListener {

	final CircleWorkSummaryListActivity activity;
	
	ItemClickListener(CircleWorkSummaryListActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		// The view's tag must hold the row index as an Integer; a missing tag fails here when it
		// is unboxed.
		int position = (Integer) view.getTag();
		activity.sendSummaryAction(activity.diaries.get(position));
	}
}
