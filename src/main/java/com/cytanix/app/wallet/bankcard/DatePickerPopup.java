/*
 * Shows a full-screen popup with year, month and day pickers and reports the chosen values as
 * strings to an OnDateSelectedListener when OK is tapped. The year and month listeners store their
 * value and call updateDays, which rebuilds the day list for that month and year. The day picker's
 * listener only records the day. initView must set up the year picker before the day picker so
 * that the first day list uses the current year.
 */
package com.cytanix.app.wallet.bankcard;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.cytanix.app.widgets.picker.OnValueSelectedListener;
import com.cytanix.app.widgets.picker.PickerView;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DatePickerPopup extends PopupWindow {
	
	int year;
	/**
	 * Month and day start at 1, matching the first row of each picker; year is set from the
	 * calendar in initYearPicker.
	 */
	int month = 1;
	int day = 1;
	private List<String> years;
	private List<String> months;
	private List<String> days;
	
	private Context context;
	private View contentView;
	
	private int monthCount = 12;
	/**
	 * Recomputed by updateDays; a month outside 1..12 keeps the previous value, which is 0 before
	 * the first valid call.
	 */
	private int daysInMonth;
	
	OnDateSelectedListener listener;
	
	PickerView yearPicker;
	PickerView monthPicker;
	PickerView dayPicker;
	
	public DatePickerPopup(Context context) {
		super();
		this.context = context;
		this.contentView = LayoutInflater.from(this.context).inflate(R.layout.popwin_id_time, null);
		initView();
	}

	/**
	 * Rebuilds the day list and clamps the selection. For example, day 31 with month 2 selects 28
	 * in 1900 (divisible by 100 but not by 400) and 29 in 2000.
	 */
	final void updateDays(int year, int month, int day) {
		days = new ArrayList<String>();
		switch (month) {
		case 1:
		case 3:
		case 5:
		case 7:
		case 8:
		case 10:
		case 12:
			daysInMonth = 31;
			break;
		case 2:
			if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) {
				daysInMonth = 29;
			} else {
				daysInMonth = 28;
			}
			break;
		case 4:
		case 6:
		case 9:
		case 11:
			daysInMonth = 30;
			break;
		}
		for (int i = 1; i <= daysInMonth; i++) {
			days.add("" + i);
		}
		dayPicker.setData(days);
		// Only the shown selection is clamped; this method never writes the day field.
		int relDay = day > daysInMonth ? daysInMonth : day;
		dayPicker.setSelected("" + relDay);
	}

	private void initYearPicker(View root) {
		this.year = Calendar.getInstance().get(Calendar.YEAR);
		years = new ArrayList<String>();
		yearPicker = (PickerView) root.findViewById(R.id.year_pv);
		// Years run from the current year plus 100 down to 1900, newest first.
		for (int i = this.year + 100; i >= 1900; i--)	years.add(i + "");
		yearPicker.setTextColor(0xFF333333);
		yearPicker.setData(years);
		yearPicker.setSelected(year + "");
		yearPicker.setOnValueSelectedListener(new OnValueSelectedListener() {
			@Override public void onValueSelected(String year) {
				// The parameter shadows the field, so the field is assigned through the outer
				// instance; a year change can turn February 29 into 28.
				DatePickerPopup.this.year = Integer.valueOf(year);
				updateDays(DatePickerPopup.this.year, month, day);
			}
		});
	}
	
	private void initView() {
		ColorDrawable dw = new ColorDrawable(0x00000000);
		setContentView(contentView);
		setWidth(ActionBar.LayoutParams.FILL_PARENT);
		setHeight(ActionBar.LayoutParams.FILL_PARENT);
		setBackgroundDrawable(dw);
		// The year must be initialised first, because initDayPicker builds the first day list from
		// the year field.
		initYearPicker(contentView);
		initMonthPicker(contentView);
		initDayPicker(contentView);
		contentView.findViewById(R.id.popwin_bottom_roll_ok).setOnClickListener(
				new View.OnClickListener() {
					@Override public void onClick(View arg0) {
						dismiss();
						// The strings are built without zero padding, so February arrives as "2".
						if (listener != null) listener.onSelected(yearPicker.getSelectedValue(), monthPicker.getSelectedValue(), dayPicker.getSelectedValue());
					}
				});
	}

	private void initMonthPicker(View root) {
		months = new ArrayList<String>();
		monthPicker = (PickerView) root.findViewById(R.id.month_pv);
		for (int i = 1; i <= monthCount; i++) months.add(i + "");
		monthPicker.setTextColor(0xFF333333);
		monthPicker.setData(months);
		monthPicker.setSelectedIndex(0);
		monthPicker.setOnValueSelectedListener(new OnValueSelectedListener() {
			@Override public void onValueSelected(String month) {
				DatePickerPopup.this.month = Integer.valueOf(month);
				updateDays(DatePickerPopup.this.year, DatePickerPopup.this.month, day);
			}
		});
	}

	private void initDayPicker(View root) {
		dayPicker = (PickerView) root.findViewById(R.id.day_pv);
		dayPicker.setTextColor(0xFF333333);
		// dayPicker must be assigned first, because updateDays fills it.
		updateDays(year, month, day);
		dayPicker.setOnValueSelectedListener(new OnValueSelectedListener() {
			@Override public void onValueSelected(String day) {
				DatePickerPopup.this.day = Integer.valueOf(day);
			}
		});
	}
	
	public void show() {
		if (!isShowing()) {
			showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
		}
	}

	public void setListener(OnDateSelectedListener listener) {
		this.listener = listener;
	}
	
}
