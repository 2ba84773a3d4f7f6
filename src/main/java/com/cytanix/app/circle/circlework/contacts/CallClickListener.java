/*
 * Dials the tapped employee: the row position comes from the view tag set in
 * EmployeeAdapter.getView, and that entry's time2 becomes the tel: number for ACTION_CALL.
 */
package com.cytanix.app.circle.circlework.contacts;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cytanix.app.circle.circlework.icon.DetailInfo;

class CallClickListener implements View.OnClickListener {

	final EmployeeAdapter adapter;
	
	CallClickListener(EmployeeAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		// Closes any slid-open row before leaving the list.
		adapter.closeSlide();
		
		int position = (Integer) v.getTag();
		DetailInfo employee = adapter.employees.get(position);
		
	    Intent callIn = new Intent();
	    callIn.setAction(Intent.ACTION_CALL);
	    callIn.setData(Uri.parse("tel:" + employee.time2));
	    adapter.activity2.startActivity(callIn);
	}
}
