/*
 * Click handler that closes its SetupVestMessageSetActivity by calling finish on any click of the
 * bound view.
 */
package com.cytanix.app.setup.vest;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
	final SetupVestMessageSetActivity activity;
	
	FinishClickListener(SetupVestMessageSetActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
