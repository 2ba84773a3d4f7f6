/*
 * Handles a year pick by rebuilding the month and day lists for that year, then pushing both into
 * the popup's columns.
 */
package com.cytanix.app.circle.circlework.query;

import com.cytanix.app.widgets.picker.OnValueSelectedListener;

class BriefMonthListener implements OnValueSelectedListener {

	final CircleWorkBriefQueryActivity activity;

	BriefMonthListener(CircleWorkBriefQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onValueSelected(String startYear) {
		activity.dateSelector.setYear(Integer.valueOf(startYear));
		activity.popupMenu.getMonthView().setData(activity.dateSelector.months);
		// setYear resets the days to January of the chosen year, so the day column must be
		// refreshed as well.
		activity.popupMenu.getDayView().setData(activity.dateSelector.days);
	}
}
