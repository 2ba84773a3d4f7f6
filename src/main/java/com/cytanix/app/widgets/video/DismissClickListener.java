/*
 * Click handler that only closes the preview activity's exit dialog and leaves the screen open.
 */
package com.cytanix.app.widgets.video;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	final VideoPreviewActivity activity;
	DismissClickListener(VideoPreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.exitDialog.dismiss();
	}
}
