/*
 * Refreshes the popup's day column after a month is picked, using the year column's current value
 * as the year.
 */
package com.cytanix.app.circle.circlework.query;

import com.cytanix.app.widgets.picker.OnValueSelectedListener;

class BriefDayListener implements OnValueSelectedListener {
	
	final CircleWorkBriefQueryActivity activity;

	BriefDayListener(CircleWorkBriefQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onValueSelected(String startMonth) {
		// Integer.valueOf turns zero-padded values such as "04" into 4 before the day list is
		// rebuilt.
		activity.dateSelector.setYearMonth(Integer.valueOf(activity.popupMenu.getYearView().getSelectedValue()), Integer.valueOf(startMonth));
		activity.popupMenu.getDayView().setData(activity.dateSelector.days);
	}
}
