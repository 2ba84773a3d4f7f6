/*
 * Stores a month picked for the rank query and shows it as year-and-month text; the picked day is
 * ignored.
 */
package com.cytanix.app.circle.circlework.query;

import com.cytanix.app.circle.widget.OnDateSelectedListener;

class RankDateListener implements OnDateSelectedListener {

	final CircleWorkRankQueryActivity activity;
	
	RankDateListener(CircleWorkRankQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSelected(String year, String month, String day) {
		String content = year + "年" + month + "月";
		// The month is stored zero-based, the way Calendar counts months, so "03" becomes 2.
		activity.queryMonth = Integer.valueOf(month) - 1;
		activity.content3.setText(content);
	}
}
