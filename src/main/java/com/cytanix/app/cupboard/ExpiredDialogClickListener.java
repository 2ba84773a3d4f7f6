/*
 * Dismisses the expired dialog, then ends the nearby screen with RESULT_OK.
 */
package com.cytanix.app.cupboard;

import android.app.Activity;
import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class ExpiredDialogClickListener implements View.OnClickListener {

	final CupboardNearbyListCallback listener;
	final ConfigurableDialog dialog;
	
	ExpiredDialogClickListener(CupboardNearbyListCallback listener, ConfigurableDialog dialog) {
		this.listener = listener;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// The list callback is held only to reach its activity.
		listener.activity.setResult(Activity.RESULT_OK);
		listener.activity.finish();
	}

}
