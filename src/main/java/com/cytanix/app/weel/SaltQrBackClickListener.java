/*
 * Dismisses the SaltQrCodePopup passed in; the popup attaches this listener to its back view.
 */
package com.cytanix.app.weel;

import android.view.View;

class SaltQrBackClickListener implements View.OnClickListener {
	final SaltQrCodePopup activity;
	
	SaltQrBackClickListener(SaltQrCodePopup activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dismiss();
	}
	
}
