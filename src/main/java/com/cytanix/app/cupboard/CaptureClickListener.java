/*
 * Click handler that launches the capture screen for a result and then dismisses the dialog that
 * holds the button.
 */
package com.cytanix.app.cupboard;

import android.content.Intent;
import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.app.zxing.activity.CaptureActivity;

class CaptureClickListener implements View.OnClickListener {
	
	final CupboardMainActivity activity;
	final ConfigurableDialog dialog;
	
	CaptureClickListener(CupboardMainActivity mainActivity, ConfigurableDialog configurableDialog) {
		activity = mainActivity;
		dialog = configurableDialog;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, CaptureActivity.class);
        // Request code 4 tags this launch, so the capture result comes back to the main activity
        // under that code.
        activity.startActivityForResult(intent, 4);
        dialog.dismiss();
	}
	
}
