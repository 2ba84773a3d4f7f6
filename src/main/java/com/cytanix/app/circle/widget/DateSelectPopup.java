/*
 * Builds a full-screen popup from popwin_id_time that holds three PickerView wheels and an OK
 * button. The screen owns the data: it pushes lists through setData, reads or adjusts the wheels
 * through the getters, and listens for year and month turns so it can push new lists. The popup
 * itself only keeps the date listener and shows itself the first time data arrives.
 */
package com.cytanix.app.circle.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.cytanix.app.widgets.picker.OnValueSelectedListener;
import com.cytanix.app.widgets.picker.PickerView;
import com.cytanix.heshan.jingwu.app.R;

import java.util.List;

/**
 * A year, month and day wheel at the bottom of the screen. The screen gives it the lists to show
 * (setData shows it), and rebuilds the month list when the year wheel turns and the day list when
 * the month wheel turns. The OK button hands the three shown values on.
 */
public class DateSelectPopup extends PopupWindow implements View.OnClickListener {

	private final Activity activity;
	private final PickerView yearView;
	private final PickerView monthView;
	private final PickerView dayView;
	/**
	 * This may stay null, in which case OK only closes the popup.
	 */
	private OnDateSelectedListener listener;

	public DateSelectPopup(Activity activity) {
		// MATCH_PARENT in both directions makes the popup cover the whole window, so the layout
		// decides where the wheels sit.
		super(LayoutInflater.from(activity).inflate(R.layout.popwin_id_time, null),
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		this.activity = activity;
		View view = getContentView();
		setBackgroundDrawable(new ColorDrawable(0x00000000));
		yearView = (PickerView) view.findViewById(R.id.year_pv);
		monthView = (PickerView) view.findViewById(R.id.month_pv);
		dayView = (PickerView) view.findViewById(R.id.day_pv);
		view.findViewById(R.id.popwin_bottom_roll_ok).setOnClickListener(this);
	}

	/**
	 * Replaces all three lists at once. It can be called again while the popup is shown, for
	 * example after a year turn.
	 */
	public void setData(List<String> years, List<String> months, List<String> days) {
		yearView.setData(years);
		monthView.setData(months);
		dayView.setData(days);
		// The isShowing check stops a second showAtLocation while the popup is already up.
		if (!isShowing()) {
			showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
		}
	}

	public void setOnDateSelectedListener(OnDateSelectedListener listener) {
		this.listener = listener;
	}

	/** Told when the year wheel turns, so the screen can rebuild the months. */
	public void setOnMonthSelectedListener(OnValueSelectedListener listener) {
		yearView.setOnValueSelectedListener(listener);
	}

	/** Told when the month wheel turns, so the screen can rebuild the days. */
	public void setOnDaySelectedListener(OnValueSelectedListener listener) {
		monthView.setOnValueSelectedListener(listener);
	}

	public PickerView getYearView() {
		return yearView;
	}

	public PickerView getMonthView() {
		return monthView;
	}

	public PickerView getDayView() {
		return dayView;
	}

	@Override
	public void onClick(View v) {
		// The popup closes before the listener runs, and the values are read from the wheels as
		// they stand at the moment of the tap.
		dismiss();
		if (listener != null) {
			listener.onDateSelected(yearView.getSelectedValue(), monthView.getSelectedValue(), dayView.getSelectedValue());
		}
	}
}
