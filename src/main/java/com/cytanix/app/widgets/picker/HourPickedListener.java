/*
 * Records the chosen hour text, then rebuilds the minute list, whose range depends on whether the
 * current hour is chosen.
 */
package com.cytanix.app.widgets.picker;

class HourPickedListener implements OnValueSelectedListener {
	final TimePickerDialog dialog;
	HourPickedListener(TimePickerDialog dialog) {
		this.dialog = dialog;	
	}

	@Override
	public void onValueSelected(String selectedValue) {
		dialog.hourText = selectedValue;
		dialog.updateMinuteList();

	}

}
