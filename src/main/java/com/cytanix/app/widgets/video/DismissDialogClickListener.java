/*
 * Click handler for the capture screen's exit dialog that only dismisses the dialog, leaving the
 * activity and its segments as they are.
 */
package com.cytanix.app.widgets.video;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
	final VideoCaptureActivity activity;
	DismissDialogClickListener(VideoCaptureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.exitDialog.dismiss();
	}
}
