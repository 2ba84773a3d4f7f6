/*
 * Query form for historical briefs: it reuses the base form's three rows for entity, department
 * and a day-level date, and on search hands the chosen values to BriefActivity. The date wheel
 * comes from DatePickerData, and the popup's listeners get this activity so they can update
 * queryTime and the date row. Department picks come back through onActivityResult with request
 * code 3, and every other result falls through to the base class.
 */
package com.cytanix.app.circle.circlework.query;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlework.brief.BriefActivity;
import com.cytanix.app.circle.circlework.contacts.CircleWorkSelectDepartmentActivity;
import com.cytanix.app.circle.circlework.entityselect.CircleWorkEntitySelectActivity;
import com.cytanix.app.circle.circlework.entityselect.SearchEntitySelect;
import com.cytanix.app.circle.circlework.icon.DetailInfo;
import com.cytanix.heshan.jingwu.app.R;

import java.util.Calendar;

public class CircleWorkBriefQueryActivity extends CircleWorkQueryBaseActivity {

	private int departmentId;
	private String departmentName;
	long queryTime;
	DatePickerData dateSelector;
	
	com.cytanix.app.circle.widget.DateSelectPopup popupMenu;
	
	
	@Override
	protected void initViews() {
		super.initViews();
		title1.setText("");
		title2.setText("查询部门");
		title3.setText("查询时间");
		TextView t = (TextView) findViewById(R.id.app_common_bar_title_tv);
		t.setText("查询历史" + mApplication.getEntityIssuer().briefName);
		
		dateSelector = new DatePickerData();
		dateSelector.initYears();
		
		int year, month, day;
		Calendar c = Calendar.getInstance();
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH) + 1;
		day = c.get(Calendar.DAY_OF_MONTH);
		// Only the month is zero-padded, so month 3 and day 5 give "03月5日"; the same string is
		// both parsed into queryTime and shown, so the two start out in agreement.
		String date = year + "年" + (month < 10 ? "0" + month : month) + "月" + day + "日";
		queryTime = dateSelector.parseToSeconds("yyyy年MM月dd日", date);
		content3.setText(date);
		
		CytanixApp.getInfoLoader().setWorkCompanyName(content1, entityCode, 1.0F);
		
		content2.setText("未选择");
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// This branch is checked before super's resultCode 2 test, so a department result with
		// data never reaches the base finish() path; a null data for request 3 also falls through
		// to super.
		if (requestCode == 3 && data != null) {
			// 部门
			DetailInfo dept = (DetailInfo) data.getSerializableExtra("key_department");
			// The department code is narrowed from the DetailInfo field to int, and departmentId
			// stays 0 and departmentName null until a pick arrives.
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
			// The department picker is handed the current entityCode through the time field of a
			// fresh DetailInfo.
			entity.time = entityCode;
			CircleWorkSelectDepartmentActivity.start(this, entity);
			break;
		case R.id.item3_rly://时间
			// The popup and its date listener are built once and reused, while the data and the
			// month and day listeners below are set again on each tap.
			if (popupMenu == null) {
				popupMenu = new com.cytanix.app.circle.widget.DateSelectPopup(this);
				popupMenu.setOnDateSelectedListener(new BriefDateListener(this));
			}
			popupMenu.setData(dateSelector.years, dateSelector.months, dateSelector.days);
			popupMenu.setOnMonthSelectedListener(new BriefMonthListener(this));
			popupMenu.setOnDaySelectedListener(new BriefDayListener(this));
			break;
		case R.id.search_tv://查询
			// Unpicked fields go out as departmentId 0 and a null name, and finish() removes the
			// form so Back from the results skips it.
			BriefActivity.start(this, entityCode, departmentId, departmentName, CytanixApp.getInstance().getAccountCode(), queryTime, "");
			finish();
			break;
		default:
			super.onClick(v);
			break;
		}
	}
	
	
	
}
