/*
 * Screen for a group's chat-mute setting. onCreate reads the group code and name from the intent,
 * builds the picker label lists, wires the views and submits a group-info request handled by
 * LoadForbidChatCallback. forbidMode holds 0 for off, 1 for permanent and 2 for a set end time.
 * The switch, the option dialog and the rule line read it to choose which request to send and what
 * to show. The end time is kept in seconds, while the month, day, hour and minute pickers work on
 * zero-padded text labels that submitForbidTime parses back into a date.
 */
package com.cytanix.app.group.detail;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGroup;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.picker.PickerView;
import com.cytanix.heshan.jingwu.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 
 * @功能 群禁言
 *
 */
public class GroupForbidChatActivity extends CytanixActivity {
	
	/**
	 * Created lazily by showTimePopup together with the four pickers below; all of them stay null
	 * until that first call.
	 */
	PopupWindow timePopup;
	PickerView monthPicker;
	PickerView dayPicker;
	PickerView hourPicker;
	PickerView minutePicker;
	
	private LinearLayout forbidTimeLayout;
	private TextView forbidTimeTv;
	private ImageView forbidChatIv;
	
	long groupCode;
	String groupName;
	
	/** 群禁言的模式：1:永久禁言,2：指定禁言，0：禁言关闭 */
	long forbidMode;
	/** 禁言时间 只对定时禁言模式 */
	long forbidTime;
	
	private ArrayList<String> monthList;
	/**
	 * Package-visible and shared with dayPicker: updateDayList clears and refills this same list
	 * object for the chosen month.
	 */
	ArrayList<String> dayList;
	private ArrayList<String> hourList;
	private ArrayList<String> minuteList;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_forbid_chat);
		
		Intent intent = getIntent();
		if (null != intent) {
			groupCode = intent.getLongExtra("groupCode", 0L);
			groupName = intent.getStringExtra("groupName");
		}
		initPickerData();
		initViews();
		loadForbidState();
	}
	
	/**
	 * Every label is two digits plus a unit, so callers can parse substring(0, 2): months run
	 * "01月" to "12月", hours "00时" to "23时", minutes "00分" to "59分". Days start with 28 entries,
	 * which every month has, and updateDayList extends them later.
	 */
	private void initPickerData() {
		monthList = new ArrayList<String>();
		for (int i = 1; i < 13; i++) {
			if (i >= 10) {
				monthList.add(i + "月");
			} else {
				monthList.add("0" + i + "月");
			}
		}
		dayList = new ArrayList<String>();
		for (int i = 1; i < 29; i++) {
			if (i >= 10) {
				dayList.add(i + "日");
			} else {
				dayList.add("0" + i + "日");
			}
		}
		hourList = new ArrayList<String>();
		for (int i = 0; i < 24; i++) {
			if (i >= 10) {
				hourList.add(i + "时");
			} else {
				hourList.add("0" + i + "时");
			}
		}
		minuteList = new ArrayList<String>();
		for (int i = 0; i < 60; i++) {
			if (i >= 10) {
				minuteList.add(i + "分");
			} else {
				minuteList.add("0" + i + "分");
			}
		}
	}
	
	private void initViews() {
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText(getResources().getString(R.string.group_forbid_chat_set));
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		
		forbidChatIv = (ImageView) findViewById(R.id.group_forbid_chat_iv);
		forbidTimeLayout = (LinearLayout) findViewById(R.id.group_forbid_time_llyt);
		forbidTimeTv = (TextView) findViewById(R.id.group_forbid_time_tv);
		findViewById(R.id.group_forbid_next_iv).setOnClickListener(this);
		
		forbidChatIv.setOnClickListener(this);
		forbidTimeTv.setOnClickListener(this);
	}
	
	/**
	 * Rebuilds dayList for a month label. A forbidTime of zero or less means the current time, and
	 * only its year is used, for February. The month number is the first two characters of a label
	 * longer than two, so "02月" gives 2; a null or short label falls back to 2. Example: "02月" in
	 * 2024 gives 29 days, since 2024 divides by 4 but not by 100; in 2100 it gives 28. dayPicker
	 * must already exist, so call this only after showTimePopup has built it.
	 */
	final void updateDayList(long forbidTime, String month) {
		if (forbidTime <= 0) {
			forbidTime = System.currentTimeMillis();
		}
		int year = Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date(forbidTime)));
		int monthNum = 2;
		if (DataUtil.isNotEmpty(month) && (month.length() > 2)) {
			monthNum = Integer.parseInt(month.substring(0, 2));
		}
		int maxday;
		switch (monthNum) {
		case 1:
		case 3:
		case 5:
		case 7:
		case 8:
		case 10:
		case 12:
			maxday = 31;
			break;
		case 4:
		case 6:
		case 9:
		case 11:
			maxday = 30;
			break;
		case 2:
			if (((year % 4 == 0) && (year % 100 != 0)) || (year % 400) == 0) {
				maxday = 29;
			} else {
				maxday = 28;
			}
			break;
		default:
			maxday = 28;
			break;
		}
		dayList.clear();
		for (int i = 1; i <= maxday; i++) { 
			if (i >= 10) {
				dayList.add(i + "日");
			} else {
				dayList.add("0" + i + "日");
			}
		}
		dayPicker.setData(dayList);
	}
	
	/** 开启或者结束群禁言 */
	private void toggleForbid() {
		// The two requests differ only in mode key 2312: 0 turns muting off and 1 turns on
		// permanent muting. forbidMode itself is not changed here.
		CytanixMap paramMap = new CytanixMap();
		if (forbidMode > 0) {
			// 群禁言开启状态，则结束群禁言
			paramMap.put(2048, groupCode);
			paramMap.put(257, groupName);
			paramMap.put(2312, 0L);
			submit(2, InsGroup.GROUP_SETUP_FORBIT, paramMap, new ForbidChatOffCallback(this));
		} else {
			// 默认开启永久禁言，客户端可以选择具体模式
			paramMap.put(2048, groupCode);
			paramMap.put(257, groupName);
			paramMap.put(2312, 1L);
			submit(2, InsGroup.GROUP_SETUP_FORBIT, paramMap, new ForbidChatOnCallback(this));
		}
	}
	
	/** 指定编辑群禁言的方式：永久禁言和指定时间 */
	private void showForbidOptions() {
		// Option 0 is permanent and option 1 is a set time. The current mode decides which one is
		// marked, and the off state marks permanent.
		GroupOptionDialog dialog = new GroupOptionDialog(this, 2);
		dialog.setOnItemClickListener(new ForbidChatItemClickListener(this, dialog));
		
		String[] options = new String[] {"永久禁言", "指定时间"};
		if (forbidMode == 1L) {
			dialog.showItems(options, 0);
		} else if (forbidMode == 2L) {
			dialog.showItems(options, 1);
		} else {
			dialog.showItems(options, 0);
		}
	}
	
	/** 更新禁言规则显示情况  */
	final void updateForbidTimeView(long forbidTime) {
		// Any positive mode shows the rule line. Mode 1 shows the fixed permanent text, and any
		// other positive mode shows the formatted end time.
		if (forbidMode > 0) {
			forbidTimeLayout.setVisibility(View.VISIBLE);
			if (forbidMode == 1L) {
				forbidTimeTv.setText(getString(R.string.group_forbid_chat_forver));
			} else {
				String time = formatTime(forbidTime);
				forbidTimeTv.setText(time);
			}
		} else {
			forbidTimeLayout.setVisibility(View.GONE);
		}
	}
	
	/** 格式化时间格式 */
	private String formatTime(long time) {
		// The time is in seconds, hence the multiply by 1000. The pattern yields 12 characters
		// such as "03月15日 08:05", which showTimePopup slices by position.
		SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日 HH:mm");
		String formateTime = formatter.format(new Date(time * 1000));
		if (DataUtil.isEmpty(formateTime)) {
			return "";
		} else {
			return formateTime;
		}
	}
	
	/** 获取群禁言相关信息 */
	private void loadForbidState() {
		// Key 2048 carries the group code, with fixed values under 739 and -30432, the same keys
		// the QR result screen sends for group info.
		CytanixMap paramMap = new CytanixMap();
		paramMap.put(2048, groupCode);
		paramMap.put(739, 1L);
		paramMap.put(-30432, 2L);
		submit(2, InsGroup.GROUP_INFO, paramMap, new LoadForbidChatCallback(this));
		
	}
	
	/** 显示时间设置界面 */
	final void showTimePopup() {
		// Built only once; later calls reuse the window and pickers and only reset their data and
		// selection.
		if (timePopup == null) {
			View timeController = View.inflate(this, R.layout.popwin_group_set_forbid_time, null);
			timePopup = new PopupWindow(timeController, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
			timePopup.setBackgroundDrawable(new BitmapDrawable());
			timePopup.setAnimationStyle(R.anim.pop_fadein);
			
			monthPicker = (PickerView) timeController.findViewById(R.id.group_forbid_month_pv);
			monthPicker.setLoop(true);
			monthPicker.setSelectedColor(0xFF16A8EF);
			monthPicker.setNormalColor(0xFF000000);
			monthPicker.setDrawLine(false);
			dayPicker = (PickerView) timeController.findViewById(R.id.group_forbid_day_pv);
			dayPicker.setLoop(true);
			dayPicker.setSelectedColor(0xFF16A8EF);
			dayPicker.setNormalColor(0xFF000000);
			dayPicker.setDrawLine(false);
			hourPicker = (PickerView) timeController.findViewById(R.id.group_forbid_hour_pv);
			hourPicker.setLoop(true); 
			hourPicker.setSelectedColor(0xFF16A8EF);
			hourPicker.setNormalColor(0xFF000000);
			hourPicker.setDrawLine(false);
			minutePicker = (PickerView) timeController.findViewById(R.id.group_forbid_min_pv); 
			minutePicker.setLoop(true); 
			minutePicker.setSelectedColor(0xFF16A8EF);
			minutePicker.setNormalColor(0xFF000000);
			minutePicker.setDrawLine(false);
			
			timeController.findViewById(R.id.group_forbid_time_ok_tv).setOnClickListener(new ForbidChatConfirmClickListener(this));
			monthPicker.setOnSelectListener(new ForbidChatDayPickListener(this));
		}
		
		// Skipped while the popup is already showing, so a second request does not reset the
		// user's current choice.
		if (!timePopup.isShowing()) {
			monthPicker.setData(monthList);
			dayPicker.setData(dayList);
			hourPicker.setData(hourList);
			minutePicker.setData(minuteList);
			
			// Slices the formatted end time: for "03月15日 08:05" the month is "03月" and the day
			// "15日". The hour and minute get their unit appended, becoming "08时" and "05分".
			String time = formatTime(forbidTime);
			String monthDefault = time.substring(0, 3);
			String dayDefault = time.substring(3, 6);
			String hourDefault = time.substring(7, 9) + "时";
			String minuteDefault = time.substring(10,12) + "分";
			monthPicker.setSelected(monthDefault);
			// The day list is rebuilt for the selected month before the day is selected, so a day
			// such as "31日" exists when it is looked up. Passing 0 makes the year the current one.
			updateDayList(0, monthDefault);
			dayPicker.setSelected(dayDefault);
			hourPicker.setSelected(hourDefault);
			minutePicker.setSelected(minuteDefault);
			
			timePopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
		}
	}
	
	/** 提交指定时间禁言，参数为各选择器的选中位置 */
	final void submitForbidTime(int monthIndex, int dayIndex, int hourIndex, int minuteIndex) {
		// The indices refer to the same lists the pickers display, and the first two characters of
		// each label are its number.
		int month = Integer.parseInt(monthList.get(monthIndex).substring(0, 2));
		int day = Integer.parseInt(dayList.get(dayIndex).substring(0, 2));
		int hour = Integer.parseInt(hourList.get(hourIndex).substring(0, 2));
		int minute = Integer.parseInt(minuteList.get(minuteIndex).substring(0, 2));
		long now = System.currentTimeMillis();
		// The year is always the current one, so a month and day earlier in this year count as
		// past and are rejected below.
		int year = Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date(now)));
		// The deprecated Date constructor takes years since 1900 and a zero-based month in the
		// local time zone; for 2024 and "03月" it receives 124 and 2.
		Date date = new Date(year - 1900, month - 1, day, hour, minute);
		// A time equal to or before now is refused with a toast, and nothing is sent.
		if (now >= date.getTime()) {
			toast("您设置的时间小于当前时间,请重新选择");
		} else {
			long time = date.getTime() / 1000L;
			CytanixMap paramMap = new CytanixMap();
			paramMap.put(2048, groupCode);
			paramMap.put(257, groupName);
			paramMap.put(656, time);
			// Switching into timed mode sends the full mute setting with mode 2. When the mode is
			// already timed, only the new end time goes out through the separate notify request.
			// Both carry the end time in seconds under key 656.
			if (forbidMode != 2L) {
				paramMap.put(2312, 2L);
				submit(2, InsGroup.GROUP_SETUP_FORBIT, paramMap, new ForbidChatCallback(this, time));
			} else {
				submit(2, InsGroup.GROUP_NOTIFY_FORBIT_TIME, paramMap, new ForbidChatSwitchCallback(this, time));
			}
		}
	}
	
	public void refreshSwitchIcon() {
		// The open icon is shown for any positive mode and the closed icon for 0.
		if (forbidMode > 0) {
			forbidChatIv.setImageResource(R.drawable.ic_setup_open);
		} else {
			forbidChatIv.setImageResource(R.drawable.ic_setup_close);
		}
	}
	
	@Override
	public void onClick(View v) {
		// The switch icon toggles muting directly, while the next arrow and the time text both
		// open the mode dialog.
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			this.finish();
			break;
		case R.id.group_forbid_chat_iv:
			toggleForbid();
			break;
		case R.id.group_forbid_next_iv:
		case R.id.group_forbid_time_tv:
			showForbidOptions();
			break;
		default:
			break;
		}
	}
	
}
