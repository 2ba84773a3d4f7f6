/*
 * Stores a date picked in the popup on the brief query screen as epoch seconds and shows it as
 * text in the third row.
 */
package com.cytanix.app.circle.circlework.query;

import com.cytanix.app.circle.widget.OnDateSelectedListener;

class BriefDateListener implements OnDateSelectedListener {
	
	final CircleWorkBriefQueryActivity activity;

	BriefDateListener(CircleWorkBriefQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSelected(String year, String month, String day) {
		String content = year + "年" + month + "月" + day + "日";
		// The text is parsed with the same pattern it was built in, so the two must change
		// together.
		activity.queryTime = activity.dateSelector.parseToSeconds("yyyy年MM月dd日", content);
		activity.content3.setText(content);
	}
}
