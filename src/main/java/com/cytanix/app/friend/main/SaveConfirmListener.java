/*
 * Confirms saving: it clears the activity's modified flag, dismisses the dialog and then calls
 * activity.save(), so the flag is already false while save runs.
 */
package com.cytanix.app.friend.main;

import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class SaveConfirmListener implements View.OnClickListener {
	
	final FriendCategoryEditDetailActivity activity;
	final ConfigurableDialog dialog;
	
	SaveConfirmListener(FriendCategoryEditDetailActivity activity, ConfigurableDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		activity.modified = false;
		
		dialog.dismiss();
		activity.save();
	}
}
