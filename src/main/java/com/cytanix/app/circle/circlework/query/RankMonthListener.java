/*
 * On a year pick, rebuilds only the month list for that year and pushes it to the popup's month
 * column, leaving the day column untouched.
 */
package com.cytanix.app.circle.circlework.query;

import com.cytanix.app.widgets.picker.OnValueSelectedListener;

class RankMonthListener implements OnValueSelectedListener {
	
	final CircleWorkRankQueryActivity activity;
	
	RankMonthListener(CircleWorkRankQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onValueSelected(String startYear) {
		activity.dateSelector.fillMonths(Integer.valueOf(startYear));
		activity.popupMenu.getMonthView().setData(activity.dateSelector.months);
	}
}
