/*
 * Points-statistics query screen where the user picks an organisation, a subject and, unless a
 * subject is chosen, a member, then opens the lesson detail screen. Picker results come back
 * through onActivityResult, which updates the shown text and the codes the search uses. Picking a
 * different organisation clears the chosen member.
 */
package com.cytanix.app.circle.circlework.query;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlework.brief.LessonDetailActivity;
import com.cytanix.app.circle.circlework.brief.LessonSelectActivity;
import com.cytanix.app.circle.circlework.contacts.CircleWorkSelectEmployeeActivity;
import com.cytanix.app.circle.circlework.entityselect.CircleWorkEntitySelectActivity;
import com.cytanix.app.circle.circlework.entityselect.SearchEntitySelect;
import com.cytanix.app.circle.circlework.icon.TypeInfo;
import com.cytanix.app.circle.circlework.icon.WorkRecord;
import com.cytanix.heshan.jingwu.app.R;

/** 查询积分统计 */
public class CircleWorkSubjectQueryActivity extends CircleWorkQueryBaseActivity {

	private long employeeCode;
	private long lessonCode;
	private String lessonName;
	/**
	 * 1 queries by member and 2 by subject; it switches whenever a subject result comes back.
	 */
	private int queryType = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}
	
	@Override
	protected void initViews() {
		super.initViews();
		title1.setText("");
		title2.setText("查询类型");
		title3.setText("查询成员");

		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText("查询积分统计");
		
		content2.setText("积分类型");
		content3.setText("未选择");
		
		CytanixApp.getInfoLoader().setWorkCompanyName(content1, entityCode, 1.f);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// This branch matches result code 101 from the member picker, while the other branches
		// match request codes.
		if (resultCode == 101 && data != null) {
			employeeCode = data.getLongExtra("EmployeeCode", 0L);
			CytanixApp.getInfoLoader().setWorkEmployeeName(content3, entityCode, employeeCode, 1.f);
		} else if (requestCode == 102 && data != null) {
			// A non-zero subject code switches to subject mode, hides the member row and drops any
			// chosen member; a zero code restores member mode and shows the row again.
			if (data.getLongExtra("lessoncode", 0L) != 0L) {
				queryType = 2;
				item3View.setVisibility(View.GONE);
				content3.setText("未选择");
				employeeCode = 0L;
			} else {
				queryType = 1;
				item3View.setVisibility(View.VISIBLE);
			}
			lessonCode = data.getLongExtra("lessoncode", 0);
			lessonName = data.getStringExtra("lessonname");
			content2.setText(lessonName);
		} else if (requestCode == 1 && data != null) {
			TypeInfo typeInfo = (TypeInfo) data.getSerializableExtra("key_entity");
			// Re-picking the same organisation keeps the current member.
			if (entityCode != typeInfo.code) {
				content3.setText("未选择");
				employeeCode = 0L;
				entityCode = typeInfo.code;
				CytanixApp.getInfoLoader().setWorkCompanyName(content1, entityCode, 1.f);
			}
		}  else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.item1_rly:
			CircleWorkEntitySelectActivity.startWithFragment(this, null, SearchEntitySelect.class);
			break;
		case R.id.item2_rly:// 选择科目
			LessonSelectActivity.start(this, entityCode, 102, lessonCode);
			break;
		case R.id.item3_rly:// 选择成员
			WorkRecord workRecord = new WorkRecord();
			// The member picker receives the organisation code through the record's time field.
			workRecord.time = entityCode;
			CircleWorkSelectEmployeeActivity.start(this, workRecord);
			break;
		case R.id.search_tv:
			// Either a member or a subject is enough to run the search.
			if (employeeCode == 0L && lessonCode == 0L) {
				toast("请选择要查询的成员");
				return ;
			}
			LessonDetailActivity.startWithName(this, queryType, entityCode, employeeCode, lessonCode, lessonName);
			break;
		default:
			super.onClick(v);
			break;
		}
	}
}
