/*
 * Delayed task posted after a bad recording file: it closes the dialog and clears tooShort so that
 * a new press can start recording again.
 */
package com.cytanix.app.widgets.button;

class RecordErrorTask implements Runnable {
	final RecorderButton button;
	
	RecordErrorTask(RecorderButton button) {
		this.button = button;
	}

	@Override
	public void run() {
		button.dialog.dismiss();
		button.tooShort = false;
	}
}
