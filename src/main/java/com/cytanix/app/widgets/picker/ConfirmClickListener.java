/*
 * Confirm handler for a two-column picker: it dismisses the dialog, then, if a listener is set,
 * passes both columns' selected items to it.
 */
package com.cytanix.app.widgets.picker;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
	final HourMinutePicker dialog;

	ConfirmClickListener(HourMinutePicker dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		if (dialog.selectListener != null) {
			dialog.selectListener.onPicked(dialog.firstPicker.getSelectedItem(), dialog.secondPicker.getSelectedItem());
		}
	}

}
