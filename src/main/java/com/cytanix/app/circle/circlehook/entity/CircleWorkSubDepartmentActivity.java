/*
 * Shows the children of one WorkRecord in a CircleWorkSubDepartmentFragment and passes a deeper
 * screen's selection back to its own caller. start packs the record and the check flag into the
 * intent. onCreate then reads them in initViews before initFragment builds the fragment, and a 105
 * or 106 result from below is re-sent as 105.
 */
package com.cytanix.app.circle.circlehook.entity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.cytanix.app.circle.circlework.icon.WorkRecord;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class CircleWorkSubDepartmentActivity extends CytanixActivity {

	/**
	 * Buffer for relayed codes; it is cleared both on setup and before each relay.
	 */
	private ArrayList<Long> selectedCodes = new ArrayList<Long>();
	private CircleWorkSubDepartmentFragment fragment;
	private FragmentTransaction transaction;
	private WorkRecord department;
	private boolean checkable;
	
	private void initViews() {
		// start always supplies this record; the title and the fragment both read it, so it must
		// not be null.
		department = (WorkRecord) getIntent().getSerializableExtra("key_department");
		checkable = getIntent().getBooleanExtra("ischeck", false);
		
		selectedCodes.clear();
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText(department.name);
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
	}
	
	/**
	 * The screen is started with request code 0 on the given activity, which receives its result.
	 */
	public static void start(CytanixActivity activity, WorkRecord department, boolean ischeck) {
		Intent intent = new Intent(activity, CircleWorkSubDepartmentActivity.class);
		intent.putExtra("key_department", department);
		intent.putExtra("ischeck", ischeck);
		activity.startActivityForResult(intent, 0);
	}
	
	private void initFragment() {
		transaction = this.getSupportFragmentManager().beginTransaction();
		// The fragment is built only once per activity instance; a later call reuses it in the
		// replace.
		if(fragment == null) {
			TextView view = (TextView) findViewById(R.id.app_common_bar_right_tv);
			// department.time is passed as the fragment's code, and the record itself goes along
			// for the sub-department request.
			fragment = new CircleWorkSubDepartmentFragment(checkable, department.time, view, department, new SubDepartmentSelectListener(this));
		}
		transaction.replace(R.id.select_friend_tabhost, fragment);
		transaction.commit();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(data != null) {
			// Either selection code is accepted, and the reply is always 105.
			if (resultCode == 106 || resultCode == 105) {
				selectedCodes.clear();
				@SuppressWarnings("unchecked")
				ArrayList<Long> codes = (ArrayList<Long>) data.getSerializableExtra("codelist");
				selectedCodes.addAll(codes);
				
				Intent intent = new Intent();
				intent.putExtra("codelist", selectedCodes);
				// Unlike the address book, this reply carries no entity extra, only the code list.
				setResult(105, intent);
				finish();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_friend);
		
		initViews();
		initFragment();
	}
}
