/*
 * Reacts to the time-range radio group on WeelSearchActivity. Each preset (today, this week, this
 * month, last six months) resets both labels to black and calls the matching activity method. It
 * also keeps the start and end rows visible and hides both pickers. The other-date choice shows
 * only the start picker and calls no range method.
 */
package com.cytanix.app.weel.search;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cytanix.heshan.jingwu.app.R;

/**
 * 时间选项切换监听
 */
class TimeRadioCheckedListener implements RadioGroup.OnCheckedChangeListener {

	final WeelSearchActivity activity;

	TimeRadioCheckedListener(WeelSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		RadioButton checkedRadioButton = (RadioButton) activity.findViewById(checkedId);
		// A switch on R ids needs them to be compile-time constants, which holds for R ids in an
		// application module.
		switch (checkedId) {
		// Labels go back to black so a red highlight left by a date pick does not stay after
		// switching to a preset.
		case R.id.weel_search_time_today_rbtn:
			activity.startTv.setTextColor(activity.getResources().getColor(R.color.weel_tv_black));
			activity.endTv.setTextColor(activity.getResources().getColor(R.color.weel_tv_black));
			activity.setToday();
			activity.startLayout.setVisibility(View.VISIBLE);
			activity.endLayout.setVisibility(View.VISIBLE);
			activity.startPicker.setVisibility(View.GONE);
			activity.endPicker.setVisibility(View.GONE);
			break;
		case R.id.weel_search_time_thisweek_rbtn:
			activity.startTv.setTextColor(activity.getResources().getColor(R.color.weel_tv_black));
			activity.endTv.setTextColor(activity.getResources().getColor(R.color.weel_tv_black));
			activity.setThisWeek();
			activity.startLayout.setVisibility(View.VISIBLE);
			activity.endLayout.setVisibility(View.VISIBLE);
			activity.startPicker.setVisibility(View.GONE);
			activity.endPicker.setVisibility(View.GONE);
			break;
		case R.id.weel_search_time_thismonth_rbtn:
			activity.startTv.setTextColor(activity.getResources().getColor(R.color.weel_tv_black));
			activity.endTv.setTextColor(activity.getResources().getColor(R.color.weel_tv_black));
			activity.setThisMonth();
			activity.startLayout.setVisibility(View.VISIBLE);
			activity.endLayout.setVisibility(View.VISIBLE);
			activity.startPicker.setVisibility(View.GONE);
			activity.endPicker.setVisibility(View.GONE);
			break;
		case R.id.weel_search_time_halfyear_rbtn:
			activity.startTv.setTextColor(activity.getResources().getColor(R.color.weel_tv_black));
			activity.endTv.setTextColor(activity.getResources().getColor(R.color.weel_tv_black));
			activity.setLastSixMonths();
			activity.startLayout.setVisibility(View.VISIBLE);
			activity.endLayout.setVisibility(View.VISIBLE);
			activity.startPicker.setVisibility(View.GONE);
			activity.endPicker.setVisibility(View.GONE);
			break;
		// Here the range comes from StartDatePickListener and EndDatePickListener when dates are
		// picked; both of them check this same button.
		case R.id.weel_search_time_otherdate_rbtn:
			activity.startTv.setTextColor(activity.getResources().getColor(R.color.weel_tv_black));
			activity.endTv.setTextColor(activity.getResources().getColor(R.color.weel_tv_black));
			activity.startLayout.setVisibility(View.VISIBLE);
			activity.endLayout.setVisibility(View.VISIBLE);
			activity.startPicker.setVisibility(View.VISIBLE);
			activity.endPicker.setVisibility(View.GONE);
			break;
		// Any other id changes nothing.
		default:
			break;
		}
	}
}
