/*
 * Handles a confirm click in the clear-list dialog by sending a CycleRequest, and lets
 * ClearCallback report the result and close the dialog.
 */
package com.cytanix.app.circle.circlerank;

import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class ClearClickListener implements View.OnClickListener {

	final MessageActivity activity;
	final ConfigurableDialog source;
	
	ClearClickListener(MessageActivity activity, ConfigurableDialog source) {
		this.activity = activity;
		this.source = source;
	}
	
	@Override
	public void onClick(View v) {
		CycleRequest request = new CycleRequest();
		// The call uses a first argument of 1, the activity's cycleId and three zero values.
		request.queryRankDetail(1, activity.cycleId, 0L, 0L, 0L, new ClearCallback(this));
	}
	
}
