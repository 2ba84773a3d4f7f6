/*
 * Delayed task posted after a too-short recording: it closes the dialog and clears tooShort, which
 * blocks new presses until it runs.
 */
package com.cytanix.app.widgets.button;

class RecordTooShortTask implements Runnable {
	final RecorderButton button;
	
	RecordTooShortTask(RecorderButton button) {
		this.button = button;
	}

	@Override
	public void run() {
		button.dialog.dismiss();
		button.tooShort = false;
	}
}
