/*
 * Finishes the detail activity when the title bar's back button is tapped.
 */
package com.cytanix.app.circle.circlerank.detail;

import android.view.View;

/**
 * 对应id R.id.app_common_bar_left_iv
 */
class FinishClickListener implements View.OnClickListener {
	
	final DetailActivity activity;
	
	FinishClickListener(DetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
		
}
