/*
 * Runnable that dismisses its dialog when run, so closing the dialog can be deferred until the
 * task executes.
 */
package com.cytanix.app.setup;

import android.app.Dialog;

class DismissDialogTask implements Runnable {

	final SetupCommonActivity activity;
	final Dialog dialog;

	DismissDialogTask(SetupCommonActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void run() {
		// A null dialog, or one that is no longer showing, is skipped, so running the task late or
		// a second time does nothing.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
