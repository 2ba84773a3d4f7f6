/*
 * Returns the tapped department to the caller. Its code and name go into the result intent as
 * "departcode" and "departname", the result is set to RESULT_OK, and DepartmentSelectActivity
 * finishes.
 */
package com.cytanix.app.circle.circlework.brief;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class DepartmentItemClickListener implements AdapterView.OnItemClickListener {

	final DepartmentSelectActivity activity;
	
	DepartmentItemClickListener(DepartmentSelectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		DepartmentItem departmentInfo = (DepartmentItem) activity.adapter.getItem(position);
		Intent data = new Intent();
		data.putExtra("departcode", departmentInfo.code);
		data.putExtra("departname", departmentInfo.name);
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
	}

}
