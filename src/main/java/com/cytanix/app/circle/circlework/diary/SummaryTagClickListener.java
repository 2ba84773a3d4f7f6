package com.cytanix.app.circle.circlework.diary;

import android.view.View;

/**
 * Only reads the Integer tag on the view, so the tag must be set before a click.
 */
class SummaryTagClickListener implements View.OnClickListener {

	final CircleWorkSummaryListActivity activity;
	
	SummaryTagClickListener(CircleWorkSummaryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// the tag is read, no further action follows
		((Integer) v.getTag()).intValue();
	}

}
