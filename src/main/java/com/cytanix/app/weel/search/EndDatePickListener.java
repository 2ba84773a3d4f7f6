/*
 * Handles a picked end date on WeelSearchActivity. It checks the other-date radio button, colours
 * the end label red and the start label black, and shows the date as 年月日 text. It then swaps to
 * the end picker and stores endTime.
 */
package com.cytanix.app.weel.search;

import android.view.View;

import com.cytanix.app.widgets.picker.OnDatePickedListener;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 当选择时间段中的截止日期时置字段
 */
class EndDatePickListener implements OnDatePickedListener {

	final WeelSearchActivity activity;

	EndDatePickListener(WeelSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDatePicked(String year, String month, String day) {
		activity.timeRadioGroup.check(R.id.weel_search_time_otherdate_rbtn);
		activity.startTv.setTextColor(activity.getResources().getColor(R.color.weel_tv_black));
		activity.endTv.setTextColor(activity.getResources().getColor(R.color.weel_tv_red));
		activity.endTv.setText(year + "年" + month + "月" + day + "日");
		activity.startPicker.setVisibility(View.GONE);
		activity.endPicker.setVisibility(View.VISIBLE);
		// parseDate's millisecond result becomes seconds and 86400 is added, e.g. 1,000,000,000 ms
		// gives 1,000,000 + 86,400 = 1,086,400 s, so the range runs one day past the parsed time.
		activity.endTime = activity.parseDate(year + "年" + month + "月" + day + "日") / 1000L + 24 * 3600;
	}

}
