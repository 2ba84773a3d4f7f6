/*
 * Routes clicks from the time dialog's buttons: the close and cancel ids only dismiss it, while
 * confirm first reports the day, hour and minute columns' selected items to the dialog and then
 * dismisses it.
 */
package com.cytanix.app.widgets.picker;

import android.view.View;

import com.cytanix.heshan.jingwu.app.R;

class ButtonClickListener implements View.OnClickListener {
	final TimePickerDialog dialog;

	ButtonClickListener(TimePickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_pool_time_close:
		case R.id.dialog_cancel_btn:
			dialog.dismiss();
			break;
		case R.id.dialog_confirm_btn:
			dialog.notifyResult(dialog.dayPicker.getSelectedItem(), dialog.hourPicker.getSelectedItem(),
					dialog.minutePicker.getSelectedItem());
			
			dialog.dismiss();
			break;
		default:
			break;
		}
	}
	
}
