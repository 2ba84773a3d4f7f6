/*
 * Stores the new month, asks the picker to rebuild its day column from the year, month and day
 * parsed as integers, then notifies the picker's listener with all three strings.
 */
package com.cytanix.app.widgets.picker;

class MonthChangedListener implements OnValueSelectedListener {
	final MyDatePicker picker;

	MonthChangedListener(MyDatePicker picker) {
		this.picker = picker;
	}

	@Override
	public void onValueSelected(String selectedValue) {
		picker.selectedMonth = (selectedValue);
		// Integer.valueOf throws NumberFormatException if any stored string is not a plain
		// integer.
		picker.updateDayPicker(Integer.valueOf(picker.selectedYear), Integer.valueOf(picker.selectedMonth),
				Integer.valueOf(picker.selectedDay));
		picker.notifyListener(picker.selectedYear, picker.selectedMonth, picker.selectedDay);
	}

}
