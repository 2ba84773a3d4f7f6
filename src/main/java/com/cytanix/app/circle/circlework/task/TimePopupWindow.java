/*
 * A full-screen popup with year, month, day, hour and minute pickers that reports the chosen
 * values to a TaskFormListener. Each picker's change listener copies the new value into the
 * matching int field. A year or month change also calls updateDays, which rebuilds the day list to
 * fit that month. When showDate is false, the three date pickers are hidden and never filled. The
 * OK button dismisses the popup and hands the pickers' selected strings to the listener.
 */
package com.cytanix.app.circle.circlework.task;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.cytanix.app.widgets.picker.PickerView;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePopupWindow extends PopupWindow {
	
	PickerView yearPicker, monthPicker, dayPicker, hourPicker, minutePicker;
	
    private List<String> yearList, monthList, dayList, hourList, minuteList;
	
	private View view;
	/**
	 * These hold the current picker values as integers, with month counted from 1 to 12. The init
	 * methods reset them to the present time.
	 */
	int year, month = 1, day = 1, hour = 0, minute = 0;
	private int maxDay;
	private int monthCount = 12;
	private Calendar calendar;
	
	private Context context;
	
	TaskFormListener listener;
	boolean showDate;
	
	public TimePopupWindow (Context context, boolean showDate) {
		this.context = context;
		this.showDate = showDate;
		// The view must exist before initView, which looks up the pickers inside it.
		view = LayoutInflater.from(this.context).inflate(R.layout.popwin_task_time_year, null);
		calendar = Calendar.getInstance();
		
		initView();
	}
	
	/**
	 * Rebuilds the day picker for the given year and month and selects day, capped at the month's
	 * last day. For example, day 31 in month 4 selects 30. Here day is the parameter, so the cap
	 * changes the selection but not the field.
	 */
	final void updateDays(int year, int month, int day) {
		dayList = new ArrayList<String>();
		switch (month) {
			case 1:
			case 3:
			case 5:
			case 7:
			case 8:
			case 10:
			case 12:
				maxDay = 31;
				break;
			case 4:
			case 6:
			case 9:
			case 11:
				maxDay = 30;
				break;
			case 2:
				// Gregorian leap rule: 2024 gives 29 days, 1900 gives 28 and 2000 gives 29.
				if (((year % 4 == 0) && (year % 100 != 0)) || (year % 400 == 0)) {
					maxDay = 29;
				} else {
					maxDay = 28;
				}
				break;
		}
		for (int i = 1; i <= maxDay; i++) {
			dayList.add("" + i);
		}
		dayPicker.setData(dayList);
		day = day > maxDay ? maxDay : day;
		dayPicker.setSelected(day + "");
	}
	
	private void initYears(View view) {
		year = calendar.get(Calendar.YEAR); 
		yearList = new ArrayList<String>();
		// This lists 21 years, newest first, from twenty years ahead down to the current year.
		for (int i = year + 20; i >= year; i--) {
			yearList.add(i+"");
   	 	}
		yearPicker.setData(yearList);
		yearPicker.setSelected(year + "");
		yearPicker.setOnSelectListener(new YearChangeListener(this));
	}
	
	private void initView() {
		// 0x000000 has alpha 0, so the background is fully transparent.
		ColorDrawable cd = new ColorDrawable(0x000000);
		this.setContentView(view);
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setBackgroundDrawable(cd);
		
		yearPicker = (PickerView)view.findViewById(R.id.year_pv);
		monthPicker = (PickerView)view.findViewById(R.id.month_pv);
		dayPicker = (PickerView)view.findViewById(R.id.day_pv);
		hourPicker = (PickerView)view.findViewById(R.id.hour_pv);
		minutePicker = (PickerView)view.findViewById(R.id.minite_pv);
		
		// Years are set up before months, and months before days, because initDays passes year and
		// month to updateDays.
		if(showDate) {
			initYears(view);
			initMonths(view);
			initDays(view);
		} else {
			yearPicker.setVisibility(View.GONE);
			monthPicker.setVisibility(View.GONE);
			dayPicker.setVisibility(View.GONE);
		}
		initHours(view);
		initMinutes(view);
		view.findViewById(R.id.popwin_bottom_roll_ok).setOnClickListener(new OkClickListener(this));
	}
	
	private void initMonths(View view) {
		// Calendar 的月份从 0 开始，这里按 1~12 保存
		month = calendar.get(Calendar.MONTH) + 1;
		monthList = new ArrayList<String>();
		for (int i = 1; i <= monthCount; i++) {
			monthList.add(i+"");
   	 	}
		monthPicker.setData(monthList);
		// The list index is month minus one because entries run from 1 to 12.
		monthPicker.setSelectedIndex(month - 1);
		monthPicker.setOnSelectListener(new MonthChangeListener(this));
	}
	
	private void initDays(View view) {
		day = calendar.get(Calendar.DATE);
		
		updateDays(year, month, day);
		dayPicker.setOnSelectListener(new DayChangeListener(this));
	}
	
	private void initHours(View view) {
		hour = calendar.get(Calendar.HOUR_OF_DAY);
		hourList = new ArrayList<String>();
		// Hours are zero-padded, and each entry's index equals its value, so
		// setSelectedIndex(hour) picks the right entry; minutes work the same way.
		for (int i = 0; i < 24; i++) {
			if(i < 10)
				hourList.add("0"+i);
			else 
				hourList.add(i+"");
		}
		hourPicker.setData(hourList);
		hourPicker.setSelectedIndex(hour);
		hourPicker.setOnSelectListener(new HourChangeListener(this));
	}
	
	private void initMinutes(View view) {
		minute = calendar.get(Calendar.MINUTE);
		minuteList = new ArrayList<String>();
		for (int i = 0; i < 60; i++) {
			if(i < 10)
				minuteList.add("0"+i);
			else 
				minuteList.add(i+"");
   	 	}
		minutePicker.setData(minuteList);
		minutePicker.setSelectedIndex(minute);
		minutePicker.setOnSelectListener(new MinuteChangeListener(this));
	}
	
	/**
	 * context must be an Activity. The popup is anchored to the bottom of its decor view, and a
	 * second call while it is showing does nothing.
	 */
	public void showPicker() {
		if(!isShowing()) {
			showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
		}
	}

	public void setListener(TaskFormListener dateReadyListener) {
		listener = dateReadyListener;
	}
}
