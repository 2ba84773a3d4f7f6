/*
 * Only records the chosen minute text on the dialog; no other list is rebuilt.
 */
package com.cytanix.app.widgets.picker;

class MinutePickedListener implements OnValueSelectedListener {
	final TimePickerDialog dialog;
	MinutePickedListener(TimePickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onValueSelected(String selectedValue) {
		dialog.minuteText = selectedValue;
	}
	
}
