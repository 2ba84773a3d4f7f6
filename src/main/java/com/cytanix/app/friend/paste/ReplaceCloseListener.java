/*
 * Cancel handler of the no-higher-seal dialog; it only dismisses the dialog, and nothing is
 * submitted.
 */
package com.cytanix.app.friend.paste;

import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class ReplaceCloseListener implements View.OnClickListener{

	final FriendPasteActivity activity;
	final ConfigurableDialog dialog;
	
	ReplaceCloseListener(FriendPasteActivity activity, ConfigurableDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		
	}

}
