/*
 * Values arrive as the wheels' display strings, not as parsed numbers.
 */
package com.cytanix.app.circle.widget;

/**
 * Receives the year, month and day picked in a DateSelectPopup, as shown.
 */
public interface OnDateSelectedListener {
	void onDateSelected(String year, String month, String day);
}
