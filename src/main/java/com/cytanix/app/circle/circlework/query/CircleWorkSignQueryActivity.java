/*
 * Attendance query screen where the user picks an organisation plus a start and end time of day,
 * then opens the sign-in result screen with them. initViews seeds the range from six in the
 * morning to now, shows both ends as hour:minute text, and builds the hour and minute lists that
 * both pickers reuse. Each picker is created on its first tap with its own listener. Search packs
 * the range into an AttendanceInfo and refuses a range whose end is not after its start.
 */
package com.cytanix.app.circle.circlework.query;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.cytanix.nemo.util.DateUtil;
import cn.cytanix.nemo.util.ToastUtil;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlework.entityselect.CircleWorkEntitySelectActivity;
import com.cytanix.app.circle.circlework.entityselect.SearchEntitySelect;
import com.cytanix.app.circle.circlework.icon.AttendanceInfo;
import com.cytanix.app.widgets.picker.HourMinutePicker;
import com.cytanix.heshan.jingwu.app.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/** 查询考勤 */
public class CircleWorkSignQueryActivity extends CircleWorkQueryBaseActivity {
	
	private HourMinutePicker startPicker;
	private HourMinutePicker endPicker;
	
	/**
	 * Shared by both pickers and filled once in initViews, so the hour limit reflects the moment
	 * the screen opened.
	 */
	private ArrayList<String> hourList;
	private ArrayList<String> minuteList;
	
	/**
	 * Epoch seconds of the chosen range, set in initViews and read when searching.
	 */
	long startTime;
	long endTime;
	
	/**
	 * Returns today at 06:00:00 in the device time zone, in seconds; the calendar keeps the
	 * current milliseconds, and the division drops them.
	 */
	private long getSixAmSeconds() {
		Calendar calendar = new GregorianCalendar();
		calendar.set(Calendar.HOUR_OF_DAY, 6);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		return calendar.getTime().getTime() / 1000L;
	}
	
	private void initTimeLists() {
		int nowHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		hourList = new ArrayList<String>();
		// Hours run only up to the current hour, so no later hour of today is offered; at 14:xx
		// the list is "00" to "14".
		for (int i = 0; i <= nowHour; i++) {
			if (i >= 10) 
				hourList.add(String.valueOf(i));
			else 
				hourList.add("0" + i);
		}
		
		minuteList = new ArrayList<String>();
		for (int i = 0; i < 60; i++) {
			if (i >= 10) 
				minuteList.add(String.valueOf(i));
			else 
				minuteList.add("0" + i);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	/**
	 * Returns today's midnight in seconds plus the hours and minutes of an "HH:mm" string; "07:30"
	 * adds 7*3600 + 30*60 = 27000 seconds.
	 */
	@SuppressLint("SimpleDateFormat")
	protected long parseTimeToSeconds(String time) {
		Calendar calendar = new GregorianCalendar();
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		Date parse = null;
		try {
			parse = new SimpleDateFormat("HH:mm").parse(time);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		Calendar nowTime = Calendar.getInstance();
		nowTime.setTime(parse);
		long l = calendar.getTime().getTime() / 1000L;
		l = l + (nowTime.get(Calendar.HOUR_OF_DAY)) * 60 * 60;
		l = l + nowTime.get(Calendar.MINUTE) * 60;
		return l;
	}
	
	@Override
	protected void initViews() {
		super.initViews();
		
		title1.setText("");
		title2.setText("开始时间");
		title3.setText("结束时间");

		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText("查询");
		
		startTime = getSixAmSeconds();
		endTime = System.currentTimeMillis() / 1000L;
		
		String startTime_str = DateUtil.getStrDateHm(startTime * 1000L);
		String endTime_str = DateUtil.getStrDateHm(endTime * 1000L);
		
		content2.setText(startTime_str);
		content3.setText(endTime_str);
		
		CytanixApp.getInfoLoader().setWorkCompanyName(content1, entityCode, 1.f);
		
		initTimeLists();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.item1_rly:
			CircleWorkEntitySelectActivity.startWithFragment(this, null, SearchEntitySelect.class);
			break;
		case R.id.item2_rly:
			// Created once and then reused, so the listener is attached only on the first tap.
			if (startPicker == null) {
				startPicker = new HourMinutePicker(this);
				startPicker.setOnPickListener(new StartTimePickListener(this));
			}
			startPicker.show(hourList, minuteList);
			break;
		case R.id.item3_rly:
			if (endPicker == null) {
				endPicker = new HourMinutePicker(this);
				endPicker.setOnPickListener(new EndTimePickListener(this));
			}
			endPicker.show(hourList, minuteList);
			break;
		case R.id.search_tv:
			AttendanceInfo attendanceInfo = new AttendanceInfo();
			attendanceInfo.type = 1;
			attendanceInfo.state = 0;
			attendanceInfo.time = startTime;
			attendanceInfo.date = endTime;
			attendanceInfo.code = entityCode;
			// Equal start and end times are rejected too, not only a reversed range.
			if (attendanceInfo.date <= attendanceInfo.time) {
				ToastUtil.toast("开始时间不可大于结束时间");
				return;
			}
			
			Intent intent = new Intent(this, CircleWorkSearchSignResultActivity.class);
			intent.putExtra("key_search", attendanceInfo);
			startActivityForResult(intent, 2);
			break;
		default:
			super.onClick(v);
			break;
		}
		
	}
}
