/*
 * Handles a tap on an employee row's main area by returning that employee to the caller of
 * CircleWorkSelectEmployeeActivity.
 */
package com.cytanix.app.circle.circlework.contacts;

import android.content.Intent;
import android.view.View;

import com.cytanix.app.circle.circlework.icon.DetailInfo;

class SelectClickListener implements View.OnClickListener {

	final EmployeeAdapter adapter;
	
	SelectClickListener(EmployeeAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		adapter.closeSlide();
		
		int position = (Integer) v.getTag();
		DetailInfo employee = adapter.employees.get(position);
		
		// Department rows have accountCode 0 and are ignored. An employee sends result code 101
		// with its code under EmployeeCode and closes the screen.
		if (employee.accountCode != 0) {			
			
			Intent intent = new Intent();
			intent.putExtra("EmployeeCode", employee.accountCode);
			adapter.activity.setResult(101, intent);
			adapter.activity.finish();
		}
	}
}
