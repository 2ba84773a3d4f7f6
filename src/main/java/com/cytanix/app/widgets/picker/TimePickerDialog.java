/*
 * Dialog for picking today or the next day, an hour and a 5-minute step, with today's ranges
 * limited to times after now. The constructor reads the clock once, then builds the day, hour and
 * minute lists in that order, because each later list reads dayText or hourText set by the step
 * before it. Column listeners write these texts back and rebuild the lists that depend on them. On
 * confirm, the button listener passes the three selected items through notifyResult and toMillis
 * to the registered DateSelectListener as epoch milliseconds.
 */
package com.cytanix.app.widgets.picker;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 
 * 时间选择对话框
 *
 */

public class TimePickerDialog extends Dialog {

	/**
	 * Current selections including their suffix, e.g. "15日"; the list builders compare them with
	 * today and currentHour to choose ranges.
	 */
	String dayText;
	String hourText;
	String minuteText;

	/**
	 * Day-of-month numbers taken once in initDate; tomorrow wraps to 1 after the month's last day.
	 */
	private int tomorrow;
	private int today;

	/**
	 * Clock snapshot taken in initDate; every range limit uses it, and nothing refreshes it while
	 * the dialog is open.
	 */
	private Calendar calendar;
	private int currentHour;
	private int hoursPerDay;
	private int currentMinute;

	/**
	 * Columns taken from the inflated layout; ButtonClickListener reads their selected items when
	 * confirm is pressed.
	 */
	PickerView dayPicker;
	PickerView hourPicker;
	PickerView minutePicker;

	private DateSelectListener timeListener;
	/**
	 * One listener shared by the close, confirm and cancel buttons, which it tells apart by view
	 * id.
	 */
	View.OnClickListener clickListener = new ButtonClickListener(this);
	private View contentView;

	// ///////////////////////////////////////////////////////////////////////////
	// Initializer methods /
	// //////////////////////////////////////////////////////////////////////////

	public TimePickerDialog(Context context) {
		this(context, R.style.BaseDialogStyle);
	}

	public TimePickerDialog(Context context, int theme) {
		super(context, theme);
		
		contentView = LayoutInflater.from(context).inflate(R.layout.dialog_pool_time, null);
		setContentView(contentView);
		
		// initDate must run first, because the list builders called from initPickers read today,
		// currentHour, currentMinute and dayText.
		initDate();
		initPickers(contentView);
	}

	private void initDate() {

		calendar = Calendar.getInstance();
		today = calendar.get(Calendar.DAY_OF_MONTH);
		currentHour = calendar.get(Calendar.HOUR_OF_DAY);
		hoursPerDay = 24;
		currentMinute = calendar.get(Calendar.MINUTE);
		// For example, today 30 in a 30-day month gives tomorrow 1, and today 12 gives 13.
		if (today < this.getMaxDayOfMonth()) {
			tomorrow = today + 1;
		} else {
			tomorrow = 1;
		}

		dayText = today + "日";
		hourText = currentHour + "时";
		minuteText = "00分";

	}

	private void initPickers(View view) {

		dayPicker = (PickerView) view.findViewById(R.id.dialog_pool_time_day);
		dayPicker.setLoop(false);
		dayPicker.setOnSelectListener(new DayPickedListener(this));

		hourPicker = (PickerView) view.findViewById(R.id.dialog_pool_time_hour);
		hourPicker.setLoop(true);
		hourPicker.setOnSelectListener(new HourPickedListener(this));

		minutePicker = (PickerView) view.findViewById(R.id.dialog_pool_time_minute);
		minutePicker.setLoop(false);
		minutePicker.setOnSelectListener(new MinutePickedListener(this));
		
		// The order matters: updateDayList can change dayText, which updateHourList reads, and
		// updateHourList sets hourText, which updateMinuteList reads.
		updateDayList();
		updateHourList();
		updateMinuteList();
		
		view.findViewById(R.id.dialog_pool_time_close).setOnClickListener(clickListener);
		view.findViewById(R.id.dialog_confirm_btn).setOnClickListener(clickListener);
		view.findViewById(R.id.dialog_cancel_btn).setOnClickListener(clickListener);

	}

	//选择完毕，将时间传到逻辑层处理
	final void notifyResult(String day, String hour, String minute) {
		if (timeListener != null) {
			timeListener.onSelected(toMillis(day, hour, minute));
		}
	}

	/**
	 * Gives the number of days in the snapshot's month; Calendar.MONTH is zero-based, hence the
	 * +1. February follows the Gregorian leap rule, e.g. 2024 and 2000 give 29, while 1900 gives
	 * 28.
	 */
	private int getMaxDayOfMonth() {
		int maxDay = 0;
		switch (calendar.get(Calendar.MONTH) + 1) {
		case 1:
		case 3:
		case 5:
		case 7:
		case 8:
		case 10:
		case 12:
			maxDay = 31;
			break;
		case 2:
			int year = calendar.get(Calendar.YEAR);
			if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
				maxDay = 29;
			} else {
				maxDay = 28;
			}
			break;
		case 4:
		case 6:
		case 9:
		case 11:
			maxDay = 30;
			break;
		}
		return maxDay;
	}

	/**
	 * Strips the 日, 时 and 分 suffixes, parses the numbers and builds a time in the current year and
	 * month, moving to the next month when needed; a non-numeric item makes Integer.valueOf throw
	 * NumberFormatException.
	 */
	private long toMillis(String dayItem, String hourItem, String minuteItem) {

		String day = dayItem.replace("日", "");
		String hour = hourItem.replace("时", "");
		String minute = minuteItem.replace("分", "");
		Calendar calc = Calendar.getInstance();
		int y = calc.get(Calendar.YEAR);
		int m = calc.get(Calendar.MONTH) ;
		int d = Integer.valueOf(day);
		int h = Integer.valueOf(hour);
		int mi = Integer.valueOf(minute);

		// 所选日期为1日或2日而今天不是，说明已跨到下个月
		if (today != 1 && today != 2 && (d == 1 || d == 2)) {
			// December, which is 11 when zero-based, rolls over into January of the next year; for
			// example, today Dec 31 with day 1 chosen gives Jan 1 of y+1.
			if (m == 11) {
				y += 1;
				m = 0;
			} else {
				m += 1;
			}
		}

		// Only these five fields are set, so seconds and milliseconds keep the values read by
		// getInstance.
		calc.set(y, m, d, h, mi);
		return calc.getTimeInMillis();
	}

	/**
	 * Always builds two day entries and selects index 0.
	 */
	private void updateDayList() {
		List<String> dayListString = new ArrayList<String>();
		// From 23:50 on, today is left out, because the hour list would start at 24 and be empty.
		if (currentHour == 23 && currentMinute >= 50) {// 只能选第二天
			if (today < this.getMaxDayOfMonth()) { // 今天不是月末
				dayListString.add(today + 1 + "日");
				// For example, today 10 gives 11日 and 12日, while today 29 in a 30-day month gives
				// 30日 and 1日.
				if(today + 1 < this.getMaxDayOfMonth()){
					dayListString.add(tomorrow + 1 + "日");
				}else{
					dayListString.add( "1日");
				}
				dayText = today + 1 + "日";
			} else { // 今天是月末,且时间大于50分钟
				dayListString.add( "1日");
				dayListString.add( "2日");
				dayText = "1日";
			}
		} else {
			// The normal case keeps dayText as today, set in initDate.
			dayListString.add(today + "日");
			dayListString.add(tomorrow + "日");
		}

		dayPicker.setItems(dayListString);
		dayPicker.setSelectedIndex(0);

	}

	/**
	 * For today, hours run from the current hour to 23, or from the next hour once the minute is
	 * 50 or more, because the current hour then has no slot left (50/5+2 = 12). Any other day gets
	 * all 24 hours, and hourText is reset only in the today case.
	 */
	final void updateHourList() {

		List<String> hourListString = new ArrayList<String>();

		if (dayText.equals(today + "日")) {// 选择的今天
			if (currentMinute >= 50) {// 时间大于50分钟,只能从下一小时开始选
				for (int hour = currentHour + 1; hour < hoursPerDay; hour++) {
					hourListString.add(hour + "时");
				}
				hourText = currentHour + 1 + "时";
			} else {
				for (int hour = currentHour; hour < hoursPerDay; hour++) {
					hourListString.add(hour + "时");
				}
				hourText = currentHour + "时";
			}
		} else {// 选择是明天

			for (int hour = 0; hour < hoursPerDay; hour++) {
				hourListString.add(hour + "时");
			}
		}

		hourPicker.setItems(hourListString);
		hourPicker.setSelectedIndex(0);

	}

	/**
	 * Rebuilds the minute column as 5-minute steps written as "N分", starting at index 0.
	 */
	final void updateMinuteList() {

		List<String> minuteListString = new ArrayList<String>();

		minutePicker.setLoop(false);

		if (dayText.equals(today + "日")) {// 选择今天

			if (hourText.equals(currentHour + "时")) {// 选择当前时刻
				// Skips the current 5-minute slot and the one after it; for example, minute 23
				// gives 23/5+2 = 6, so the list starts at 30分.
				for (int minute = currentMinute / 5 + 2; minute < 12; minute++) {
					minuteListString.add(minute * 5 + "分");
				}
			} else {
			// 选择非当前时刻
				for (int minute = 0; minute < 12; minute++) {
					minuteListString.add(minute * 5 + "分");
				}
			}
		} else {// 选择明天
			// 明天这个时候小于现在的时间，则限定为5分钟
			int nextDay = today;
			if(today < this.getMaxDayOfMonth()){
				nextDay ++;
			}else{
				nextDay = 1;
			}
			// When the next day is chosen and the minute is 55 or more, 0分 is left out, so the
			// list starts at 5分.
			if (dayText.equals(nextDay + "日")&& currentMinute >= 55 ) {
				for (int minute = 1; minute < 12; minute++) {
					minuteListString.add(minute * 5 + "分");
				}
			} else {
				for (int minute = 0; minute < 12; minute++) {
					minuteListString.add(minute * 5 + "分");
				}
			}
				
		}
		minutePicker.setItems(minuteListString);
		minutePicker.setSelectedIndex(0);
	}

	/**
	 * Each call replaces the previously registered listener.
	 */
	public void setOnTimeSelectedListener(DateSelectListener timeListener) {
		this.timeListener = timeListener;
	}

	/**
	 * Alias that forwards to setOnTimeSelectedListener.
	 */
	public void setListener(DateSelectListener timeListener) {
		setOnTimeSelectedListener(timeListener);
	}
}
