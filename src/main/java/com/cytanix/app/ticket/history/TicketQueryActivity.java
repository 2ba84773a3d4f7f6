/*
 * Lets the user pick a start and end day, then opens TicketQueryResultActivity with the range in
 * seconds plus the shop code and type received in this activity's intent. Both day labels start at
 * today, and showDatePicker hands the tapped label to a TicketQueryTimePopup. The search button
 * parses the labels back with the same year-month-day pattern.
 */
package com.cytanix.app.ticket.history;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 历史记录 - 查询
 * 
 * 查询某段时间发票或兑换记录
 * 
 */
public class TicketQueryActivity extends CytanixActivity {

	private long shopCode;

	private TextView startTimeView;
	private TextView endTimeView;

	private TicketQueryTimePopup datePicker;

	/**
	 * Returns the start of the given day in the default time zone as epoch milliseconds; text that
	 * does not match the pattern prints a stack trace and yields 0.
	 */
	private long parseDate(String date) {
		long timeMillis = 0;
		// Unpadded numbers such as those initViews writes still parse, because a literal character
		// separates every numeric field.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
		try {
			timeMillis = sdf.parse(date).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return timeMillis;
	}

	private void initTitleBar() {
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);

		TextView title = (TextView) findViewById(R.id.app_common_bar_title_tv);
		title.setText(R.string.ticket_query);
	}

	/**
	 * The popup is created on first use and then reused; a tap while it is showing does nothing.
	 */
	private void showDatePicker(View anchor, TextView parent) {
		if (datePicker == null) {
			datePicker = new TicketQueryTimePopup(this);
			datePicker.showPicker(anchor, parent);
		} else if (!datePicker.isShowing()) {
			datePicker.showPicker(anchor, parent);
		}
	}

	private void initViews() {
		Calendar calendar = Calendar.getInstance();
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		// Calendar counts months from 0.
		int month = calendar.get(Calendar.MONTH) + 1;
		int year = calendar.get(Calendar.YEAR);

		startTimeView = (TextView) findViewById(R.id.time_start_tv);
		endTimeView = (TextView) findViewById(R.id.time_end_tv);
		// Written in the same form that parseDate reads back.
		startTimeView.setText(year + "年" + month + "月" + day + "日");
		endTimeView.setText(year + "年" + month + "月" + day + "日");

		findViewById(R.id.time_start_llyt).setOnClickListener(this);
		findViewById(R.id.time_end_llyt).setOnClickListener(this);

		findViewById(R.id.bottom_btn).setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.bottom_btn:
			long start = parseDate(startTimeView.getText().toString().trim());
			long end = parseDate(endTimeView.getText().toString().trim());

			// Equal days pass this check and give a one-day range.
			if (end < start) {
				toast("结束时间不可小于起始时间");
				break;
			}

			// The result activity receives seconds, not milliseconds.
			start = start / 1000;
			// Adding one day moves the end to the next midnight, so the whole end day is covered;
			// an end parsed as 86,400,000 ms becomes 172,800 s.
			end = (end + 24 * 60 * 60 * 1000) / 1000;

			Intent result = new Intent(this, TicketQueryResultActivity.class);
			result.putExtra("start", start);
			result.putExtra("end", end);
			result.putExtra("code", shopCode);
			// Forwarded unchanged; the result activity treats 0 as one query mode and every other
			// value as the exchange mode.
			result.putExtra("type", getIntent().getIntExtra("type", 0));
			startActivity(result);
			break;

		case R.id.time_start_llyt:
			showDatePicker(v, startTimeView);
			break;

		case R.id.time_end_llyt:
			showDatePicker(v, endTimeView);
			break;

		case R.id.app_common_bar_left_iv:
			finish();
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing code gives 0, which is forwarded as it stands.
		shopCode = getIntent().getLongExtra("code", 0);
		setContentView(R.layout.activity_ticket_query);
		initTitleBar();
		initViews();
	}

}
