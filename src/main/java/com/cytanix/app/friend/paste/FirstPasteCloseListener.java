/*
 * Confirm-button handler for the dialog about tapping a slot other than the first-pasted one; a
 * click only dismisses that dialog.
 */
package com.cytanix.app.friend.paste;

import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class FirstPasteCloseListener implements View.OnClickListener{

	final FriendPasteActivity activity;
	final ConfigurableDialog dialog;
	
	FirstPasteCloseListener(FriendPasteActivity activity, ConfigurableDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
	
	
}
