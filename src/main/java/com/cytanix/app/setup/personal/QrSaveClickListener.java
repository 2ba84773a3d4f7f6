/*
 * Closes the save-tip dialog, then starts a QrPathToastTask, which saves the QR image and reports
 * its path.
 */
package com.cytanix.app.setup.personal;

import android.view.View;
import android.view.View.OnClickListener;

class QrSaveClickListener implements OnClickListener {
	
	final SetupCardActivity activity;
	
	QrSaveClickListener(SetupCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.saveTipDialog.dismiss();
		new QrPathToastTask(this).start();
	}

}
