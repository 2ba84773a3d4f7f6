/*
 * Keeps three PickerView wheels and the chosen year, month and day as strings. setDate fills the
 * year wheel from 1970 to endYear, clamps the year, selects the month, then rebuilds the day wheel
 * through updateDayPicker. The wheel listeners are given this picker, and notifyListener passes a
 * date to both listener types. Setting a date from code never calls the listeners.
 */
package com.cytanix.app.widgets.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Year, month and day wheels side by side (numbers without units, months from 1). The day wheel
 * follows the length of the chosen month.
 */
public class MyDatePicker extends LinearLayout {

	private static final int START_YEAR = 1970;

	String selectedYear;
	String selectedMonth;
	String selectedDay;

	private final PickerView yearPicker;
	private final PickerView monthPicker;
	private final PickerView dayPicker;
	private int endYear = Calendar.getInstance().get(Calendar.YEAR);
	private DatePickListener datePickListener;
	private OnDateSelectedListener dateSelectedListener;

	public MyDatePicker(Context context) {
		this(context, null);
	}

	public MyDatePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(LinearLayout.HORIZONTAL);
		yearPicker = addPicker(context, new YearChangedListener(this));
		monthPicker = addPicker(context, new MonthChangedListener(this));
		dayPicker = addPicker(context, new DayChangedListener(this));
		// The month wheel is filled once, before setDate selects a month in it.
		monthPicker.setData(numbers(1, 12));
		Calendar today = Calendar.getInstance();
		setDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
	}

	private PickerView addPicker(Context context, OnValueSelectedListener listener) {
		PickerView picker = new PickerView(context);
		picker.setOnSelectListener(listener);
		addView(picker, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		return picker;
	}

	private static List<String> numbers(int from, int to) {
		List<String> list = new ArrayList<String>();
		for (int i = from; i <= to; i++) {
			list.add(String.valueOf(i));
		}
		return list;
	}

	/** The last year the year wheel offers. */
	public void setEndYear(int year) {
		endYear = year;
		// Re-applies the current date under the new range, so a year past the new end is pulled
		// back to it. The constructor always sets the selected strings, so there are values to
		// parse here.
		setDate(Integer.valueOf(selectedYear), Integer.valueOf(selectedMonth), Integer.valueOf(selectedDay));
	}

	/** Shows this date (month from 1); a year out of the wheel's range is brought into it. */
	public void setDate(int year, int month, int day) {
		// Brings the year into the wheel's range: 1965 becomes 1970, and a year after endYear
		// becomes endYear.
		int y = Math.max(START_YEAR, Math.min(year, endYear));
		yearPicker.setData(numbers(START_YEAR, endYear));
		yearPicker.setSelected(String.valueOf(y));
		// The month is not range-checked here.
		monthPicker.setSelected(String.valueOf(month));
		selectedYear = String.valueOf(y);
		selectedMonth = String.valueOf(month);
		updateDayPicker(y, month, day);
	}

	/** Refills the day wheel for this month and keeps the day, or the month's last day. */
	final void updateDayPicker(int year, int month, int day) {
		Calendar calendar = Calendar.getInstance();
		// clear drops the current time so that set fixes the first of the month; month - 1 is
		// needed because Calendar months count from 0.
		calendar.clear();
		calendar.set(year, month - 1, 1);
		int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		// Day 31 becomes 30 in a 30-day month and 29 in a leap-year February; a day below 1
		// becomes 1.
		int d = Math.max(1, Math.min(day, maxDay));
		dayPicker.setData(numbers(1, maxDay));
		dayPicker.setSelected(String.valueOf(d));
		selectedDay = String.valueOf(d);
	}

	final void notifyListener(String year, String month, String day) {
		if (datePickListener != null) {
			datePickListener.onDatePicked(year, month, day);
		}
		// Both listeners get the same values, and either one may be unset.
		if (dateSelectedListener != null) {
			dateSelectedListener.onDateSelected(year, month, day);
		}
	}

	public void setDatePickListener(DatePickListener listener) {
		datePickListener = listener;
	}

	public void setOnDateSelectedListener(OnDateSelectedListener listener) {
		dateSelectedListener = listener;
	}
}
