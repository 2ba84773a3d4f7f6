/*
 * Runnable posted by SeatInputDialog. It selects the whole text of the seat field and asks the
 * activity to show the soft keyboard, so typing replaces the prefilled count.
 */
package com.cytanix.app.pool.dialog;

import com.cytanix.app.widgets.CytanixActivity;

class SeatFocusTask implements Runnable {

	final SeatInputDialog dialog;
	final CytanixActivity activity;

	SeatFocusTask(SeatInputDialog dialog, CytanixActivity activity) {
		this.dialog = dialog;
		this.activity = activity;
	}
	
	@Override
	public void run() {
		dialog.seatInput.setSelection(0, dialog.seatInput.getText().toString().length());
		activity.showHiddenSoftInput(true);
	}

}
