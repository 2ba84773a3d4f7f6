/*
 * Confirm handler for a share dialog: it dismisses the dialog, takes the trimmed input text,
 * passes it with the activity's photo list to CycleRequest.publishRankWithPhotos, then finishes
 * the activity.
 */
package com.cytanix.app.group.detail;

import android.view.View;

import com.cytanix.app.circle.circlerank.CycleRequest;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class GroupQrShareClickListener implements View.OnClickListener {

	final GroupQrShareActivity activity;
	final ConfigurableDialog dialog;
	
	GroupQrShareClickListener(GroupQrShareActivity activity, ConfigurableDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		String cont = activity.inputEdit.getText().toString().trim();
		new CycleRequest().publishRankWithPhotos(cont, 0L, 0L, null, activity.photoList, 0);
		activity.finish();
	}

}
