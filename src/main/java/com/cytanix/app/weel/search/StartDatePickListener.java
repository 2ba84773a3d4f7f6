/*
 * Handles a picked start date on WeelSearchActivity. It checks the other-date radio button,
 * colours the start label red and the end label black, and shows the date text. It keeps the start
 * picker visible, hides the end picker and stores startTime.
 */
package com.cytanix.app.weel.search;

import android.view.View;

import com.cytanix.app.widgets.picker.OnDatePickedListener;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 当选择时间段中的开始日期时置字段
 */
class StartDatePickListener implements OnDatePickedListener {

	final WeelSearchActivity activity;

	StartDatePickListener(WeelSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDatePicked(String year, String month, String day) {
		activity.timeRadioGroup.check(R.id.weel_search_time_otherdate_rbtn);
		activity.startTv.setTextColor(activity.getResources().getColor(R.color.weel_tv_red));
		activity.endTv.setTextColor(activity.getResources().getColor(R.color.weel_tv_black));
		activity.startTv.setText(year + "年" + month + "月" + day + "日");
		activity.startPicker.setVisibility(View.VISIBLE);
		activity.endPicker.setVisibility(View.GONE);
		// Unlike endTime, no day is added here, so the range starts at the parsed time itself,
		// converted from milliseconds to seconds.
		activity.startTime = activity.parseDate(year + "年" + month + "月" + day + "日") / 1000L;
	}

}
