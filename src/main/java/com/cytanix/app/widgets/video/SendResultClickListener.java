/*
 * Exit-dialog choice that closes the dialog and finishes the preview with RESULT_OK and type 1,
 * carrying no path, unlike ResultVideoTask's type 2.
 */
package com.cytanix.app.widgets.video;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class SendResultClickListener implements View.OnClickListener {
	final VideoPreviewActivity activity;
	SendResultClickListener(VideoPreviewActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.exitDialog.dismiss();
		Intent intent = new Intent();
		intent.putExtra("type", 1);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
