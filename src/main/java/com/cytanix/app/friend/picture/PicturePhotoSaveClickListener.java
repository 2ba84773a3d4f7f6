/*
 * Confirm button of the picture save dialog: it closes the dialog and starts a SavePictureThread,
 * which reaches the activity through this listener.
 */
package com.cytanix.app.friend.picture;

import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class PicturePhotoSaveClickListener implements View.OnClickListener {
	
	final PictureActivity activity;
	final ConfigurableDialog dialog;
	
	PicturePhotoSaveClickListener(PictureActivity activity, ConfigurableDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		new SavePictureThread(this).start();
	}

}
