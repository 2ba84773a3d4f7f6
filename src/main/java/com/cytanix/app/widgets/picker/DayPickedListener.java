/*
 * When the day column changes, records its text and rebuilds the hour and minute lists, whose
 * ranges depend on the chosen day.
 */
package com.cytanix.app.widgets.picker;

class DayPickedListener implements OnValueSelectedListener {
	final TimePickerDialog dialog;

	DayPickedListener(TimePickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onValueSelected(String selectedValue) {
		dialog.dayText = selectedValue;
		dialog.updateHourList();
		dialog.updateMinuteList();
	}

}
