/*
 * Stores the newly selected day string on the date picker, then reports the current year, month
 * and day strings to the picker's listener.
 */
package com.cytanix.app.widgets.picker;

class DayChangedListener implements OnValueSelectedListener {
	final MyDatePicker picker;

	DayChangedListener(MyDatePicker picker) {
		this.picker = picker;
	}

	@Override
	public void onValueSelected(String selectedValue) {
		picker.selectedDay = selectedValue;
		picker.notifyListener(picker.selectedYear, picker.selectedMonth, picker.selectedDay);
	}

}
