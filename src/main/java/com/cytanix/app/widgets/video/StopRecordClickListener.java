/*
 * Confirm choice on the capture screen's exit dialog: it closes the dialog, deletes the recorded
 * segments, then finishes the activity.
 */
package com.cytanix.app.widgets.video;

import android.view.View;

class StopRecordClickListener implements View.OnClickListener {
	final VideoCaptureActivity activity;
	StopRecordClickListener(VideoCaptureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.exitDialog.dismiss();
		activity.deleteSegments();
		activity.finish();
	}
}
