/*
 * OK handler for the join dialog: closes the activity's actionDialog, then calls
 * submitAccountName.
 */
package com.cytanix.app.stock;

import android.view.View;

class BoatRaceDismissListener implements View.OnClickListener {
	final BoatRaceCallback callback;
	 BoatRaceDismissListener(BoatRaceCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		callback.activity.actionDialog.dismiss();
		callback.activity.submitAccountName();
	}
}
