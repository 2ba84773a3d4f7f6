/*
 * Click handler that closes the activity's day popup without reading or changing the chosen day.
 */
package com.cytanix.app.dragonboat;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {

	final DragonboatPublishActivity activity;
	
	DismissDialogClickListener(DragonboatPublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dayPopup.dismiss();
	}

}
