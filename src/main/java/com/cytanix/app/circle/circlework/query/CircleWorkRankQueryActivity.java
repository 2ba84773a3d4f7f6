/*
 * Query form for assessment rankings by entity, department and month. It builds on the base form,
 * hides the popup's day wheel because only a month is asked for, and keeps the month as a
 * zero-based Calendar value in queryMonth. Department picks come back with request code 3, and
 * search opens CircleWorkSearchRankResultActivity with the current selections while this form
 * stays open.
 */
package com.cytanix.app.circle.circlework.query;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlework.contacts.CircleWorkSelectDepartmentActivity;
import com.cytanix.app.circle.circlework.entityselect.CircleWorkEntitySelectActivity;
import com.cytanix.app.circle.circlework.entityselect.SearchEntitySelect;
import com.cytanix.app.circle.circlework.icon.DetailInfo;
import com.cytanix.heshan.jingwu.app.R;

import java.util.Calendar;

public class CircleWorkRankQueryActivity extends CircleWorkQueryBaseActivity {

	private int departmentId;
	private String departmentName;
	long queryMonth;
	DatePickerData dateSelector;
	
	com.cytanix.app.circle.widget.DateSelectPopup popupMenu;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		
	}

	@Override
	protected void initViews() {
		super.initViews();
		title1.setText("");
		title2.setText("查询部门");
		title3.setText("查询时间");
		TextView t = (TextView) findViewById(R.id.app_common_bar_title_tv);
		t.setText("查询考核排名");

		dateSelector = new DatePickerData();
		dateSelector.initYears();
		
		int year, month;
		Calendar c = Calendar.getInstance();
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH) + 1;
		// The display text is one-based and padded, while queryMonth keeps the zero-based Calendar
		// value: month 4 shows "04月" and stores 3.
		String date = year + "年" + (month < 10 ? "0" + month : month) + "月";
		queryMonth = month - 1;
		content3.setText(date);

		CytanixApp.getInfoLoader().setWorkCompanyName(content1, entityCode, 1.0F);
		
		content2.setText("未选择");
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Checked before super's resultCode 2 test, so a department result with data never reaches
		// the base finish() path.
		if (requestCode == 3 && data != null) {
			// 部门
			DetailInfo dept = (DetailInfo) data.getSerializableExtra("key_department");
			// departmentId stays 0 until a department is picked, and 0 is what the search then
			// sends.
			departmentId = (int) dept.code;
			departmentName = dept.name;
			content2.setText(departmentName);
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.item1_rly://工作圈化
			CircleWorkEntitySelectActivity.startWithFragment(this, null, SearchEntitySelect.class);
			break;
		case R.id.item2_rly://部门
			DetailInfo entity = new DetailInfo();
			entity.time = entityCode;
			CircleWorkSelectDepartmentActivity.start(this, entity);
			break;
		case R.id.item3_rly://时间
			if (popupMenu == null) {
				popupMenu = new com.cytanix.app.circle.widget.DateSelectPopup(this);
				// Built once; the month listener and data below are applied again on every tap.
				popupMenu.setOnDateSelectedListener(new RankDateListener(this));
			}
			popupMenu.setData(dateSelector.years, dateSelector.months, dateSelector.days);
			popupMenu.setOnMonthSelectedListener(new RankMonthListener(this));
			// The day wheel is hidden on each open because the ranking query only uses year and
			// month.
			popupMenu.getDayView().setVisibility(View.GONE);
			break;
		case R.id.search_tv://查询
			// queryMonth is cast back to int for the intent; unlike the brief form this one
			// doesn't finish, so the user can return and search again.
			CircleWorkSearchRankResultActivity.start(this, entityCode, departmentId, (int) queryMonth);
			break;
		default:
			super.onClick(v);
			break;
		}
	}
}
