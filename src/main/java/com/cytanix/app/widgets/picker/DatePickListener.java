/*
 * Callback for MyDatePicker, given year, month and day as the strings shown on its wheels.
 */
package com.cytanix.app.widgets.picker;

/**
 * Told the date a MyDatePicker shows whenever one of its wheels comes to rest.
 */
public interface DatePickListener {

	void onDatePicked(String year, String month, String day);
}
