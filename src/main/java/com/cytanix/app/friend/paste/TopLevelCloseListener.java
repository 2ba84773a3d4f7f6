/*
 * Confirm handler of the top-level seal dialog; the dialog is only informational, so a click just
 * dismisses it.
 */
package com.cytanix.app.friend.paste;

import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class TopLevelCloseListener implements View.OnClickListener {

	final FriendPasteActivity activity;
	final ConfigurableDialog dialog;
	
	
	TopLevelCloseListener(FriendPasteActivity activity, ConfigurableDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
	
}
