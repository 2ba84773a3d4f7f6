/*
 * Discards edits: it clears the activity's modified flag, dismisses the dialog and finishes the
 * host activity without submitting anything.
 */
package com.cytanix.app.friend.main;

import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class DiscardConfirmListener implements View.OnClickListener {
	
	final FriendCategoryEditDetailActivity activity;
	final ConfigurableDialog dialog;
	
	DiscardConfirmListener(FriendCategoryEditDetailActivity activity, ConfigurableDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		activity.modified = false;
		dialog.dismiss();
		activity.hostActivity.finish();
	}
}
