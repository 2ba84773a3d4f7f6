/*
 * Lets the user choose a department, either from a list handed over in the intent or from one
 * loaded for an entity. Both start methods open it for a result with request code 2. onCreate
 * falls back to an empty list and builds the list view over it. Only then, and only when the list
 * is empty and an entity code was given, does it request departments through WorkRequests;
 * DepartmentLoadCallback takes the reply and DepartmentItemClickListener handles a pick.
 */
package com.cytanix.app.circle.circlework.brief;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cytanix.app.circle.circlework.WorkRequests;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class DepartmentSelectActivity extends CytanixActivity {
	
	private ListView listView;
	
	private long entityCode;
	
	DepartmentAdapter adapter;
	
	/**
	 * Shared by reference with the adapter, so it must exist before initViews.
	 */
	ArrayList<DepartmentItem> departments;
	
	private void loadDepartments() {
		WorkRequests work = new WorkRequests();
		work.submitRankEntry(4, 1, 0, entityCode, mApplication.getAccountCode(), new DepartmentLoadCallback(this));
	}
	
	public static void startWithEntityCode(CytanixActivity activity, long entityCode) {
		Intent intent = new Intent(activity, DepartmentSelectActivity.class);
		intent.putExtra("entitycode", entityCode);
		activity.startActivityForResult(intent, 2);
	}
	
	public static void startWithDepartments(CytanixActivity activity, ArrayList<DepartmentItem> departments) {
		Intent intent = new Intent(activity, DepartmentSelectActivity.class);
		intent.putExtra("departments", departments);
		activity.startActivityForResult(intent, 2);
	}
	
	private void initViews() {
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText("部门选择");
		listView = (ListView) findViewById(R.id.lv_brief_entity);
		listView.setScrollingCacheEnabled(false);
		adapter = new DepartmentAdapter(this, this, departments);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new DepartmentItemClickListener(this));
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_circlework_brief_entity);
		// A missing extra gives null, which is replaced by an empty list.
		departments = (ArrayList<DepartmentItem>) getIntent().getSerializableExtra("departments");
		if (departments == null) {
			departments = new ArrayList<DepartmentItem>();
		}
		entityCode = getIntent().getLongExtra("entitycode", 0);
		initViews();
		// Passed-in departments skip the request; with neither a list nor an entity code the
		// screen stays empty.
		if (departments.size() == 0 && entityCode != 0) {
			loadDepartments();
		}
	}
	
}
