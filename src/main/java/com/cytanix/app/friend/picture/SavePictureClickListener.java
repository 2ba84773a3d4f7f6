/*
 * Confirm button of the encyclopedia save dialog: it closes the dialog, then starts a
 * SaveEncyclopediaThread, which reads the activity and its pager2 through this listener.
 */
package com.cytanix.app.friend.picture;

import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class SavePictureClickListener implements View.OnClickListener {
	
	final EncyclopediaActivity activity;
	final ConfigurableDialog dialog;
	
	SavePictureClickListener(EncyclopediaActivity activity, ConfigurableDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		new SaveEncyclopediaThread(this).start();
	}

}
